// Stand-in for Guava's FutureCallback (real Guava takes its place on the test class path).
package com.google.common.util.concurrent;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
