// Stand-in for Guava's InternalFutureFailureAccess (real Guava takes its place on the test class path).
package com.google.common.util.concurrent.internal;

public abstract class InternalFutureFailureAccess {
    protected abstract Throwable tryInternalFastPathGetFailure();
}
