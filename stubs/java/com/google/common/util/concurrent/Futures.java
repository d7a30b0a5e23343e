// Stand-in for Guava's Futures.immediateFuture (real Guava takes its place on the test class path).
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Futures {
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return new ListenableFuture<V>() {
            public void addListener(Runnable listener, Executor executor) {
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
}
