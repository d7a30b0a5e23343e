/*
 * Runs synchronous work for the ListenableWorker API. startWork hands doWork to the background
 * executor through WorkerTask1 case 0, which completes the shared mFuture. getForegroundInfoAsync
 * returns a future that WorkerTask2 case 0 fails.
 */
package androidx.work

import android.content.Context

import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture

public abstract class Worker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    lateinit var mFuture: SettableFuture<ListenableWorker.Result>

    abstract fun doWork(): ListenableWorker.Result.Success

    final override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // Assigned before the task is queued, because the task reads mFuture when doWork returns.
        mFuture = SettableFuture<ListenableWorker.Result>()
        backgroundExecutor.execute(WorkerTask1(this, 0))
        return mFuture
    }

    final override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val future: SettableFuture<ForegroundInfo> = SettableFuture<ForegroundInfo>()
        backgroundExecutor.execute(WorkerTask2(0, this, future, false))
        return future
    }
}
