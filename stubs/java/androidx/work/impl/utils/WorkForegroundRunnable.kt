// Stand-in for WorkManager's WorkForegroundRunnable and WorkForegroundUpdater: a worker's foreground notification update.
package androidx.work.impl.utils

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.UUID

class WorkForegroundUpdater(@JvmField val mTaskExecutor: TaskExecutor)

class `WorkForegroundUpdater$1`(updater: WorkForegroundUpdater, private val future: SettableFuture<Void?>, id: UUID, info: ForegroundInfo, context: Context, classId: Int) : Runnable {
    /**
     * Only completes the future, while WorkManager's runnable first starts the work in the
     * foreground and posts its notification.
     */
    override fun run() {
        future.set(null)
    }
}

class WorkForegroundRunnable(
    @JvmField val mContext: Context,
    @JvmField val mWorkSpec: WorkSpec,
    @JvmField val mWorker: ListenableWorker,
    @JvmField val mForegroundUpdater: WorkForegroundUpdater,
) {
    @JvmField val mFuture = SettableFuture<Void?>()

    companion object {
        const val TAG = "WorkForegroundRunnable"
    }
}
