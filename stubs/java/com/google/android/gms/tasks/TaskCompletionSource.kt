// Stand-in for Play services' TaskCompletionSource: a task completed once with a result or an exception.
package com.google.android.gms.tasks

import java.util.concurrent.CompletableFuture

class TaskCompletionSource<T> {
    val task = CompletableFuture<T>()

    fun setResult(result: T) = task.complete(result)

    fun setException(exception: Exception) = task.completeExceptionally(exception)
}
