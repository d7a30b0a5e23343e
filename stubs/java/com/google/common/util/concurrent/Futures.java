// Stand-in for Guava's Futures.immediateFuture and getDone (real Guava takes its place on the test class path).
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return new ListenableFuture<V>() {
            public void addListener(Runnable listener, Executor executor) {
                // Executor exceptions propagate here; Guava catches and logs them.
                executor.execute(listener);
            }

            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            public boolean isCancelled() {
                return false;
            }

            public boolean isDone() {
                return true;
            }

            public V get() {
                return value;
            }

            public V get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }

    public static ListenableFuture<Void> immediateVoidFuture() {
        return immediateFuture(null);
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
