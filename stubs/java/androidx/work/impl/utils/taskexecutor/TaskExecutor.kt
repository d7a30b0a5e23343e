// Stand-in for WorkManager's TaskExecutor and WorkManagerTaskExecutor: a serial background executor and its dispatcher.
package androidx.work.impl.utils.taskexecutor

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

interface TaskExecutor {
    fun executeOnTaskThread(runnable: Runnable)
}

class WorkManagerTaskExecutor : TaskExecutor {
    private val executor = Executors.newSingleThreadExecutor()
    @JvmField val mTaskDispatcher = executor.asCoroutineDispatcher()

    override fun executeOnTaskThread(runnable: Runnable) = executor.execute(runnable)
}
