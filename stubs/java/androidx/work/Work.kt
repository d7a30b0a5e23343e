// Stand-in for WorkManager's ListenableWorker, WorkerParameters, ForegroundInfo and Logger.
package androidx.work

import android.content.Context
import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Executor

class WorkerParameters(val id: UUID, val backgroundExecutor: Executor)

abstract class ListenableWorker(context: Context, private val parameters: WorkerParameters) {
    val backgroundExecutor: Executor get() = parameters.backgroundExecutor

    fun getId(): UUID = parameters.id

    abstract fun startWork(): ListenableFuture<Result>

    abstract fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo>

    abstract class Result {
        class Success : Result()
    }
}

class ForegroundInfo

class Logger {
    class LogcatLogger {
        fun debug(tag: String, message: String) {
            // Always logs here, while WorkManager's LogcatLogger drops debug messages unless its
            // logging level allows them.
            Log.d(tag, message)
        }

        companion object {
            fun get() = LogcatLogger()
        }
    }
}
