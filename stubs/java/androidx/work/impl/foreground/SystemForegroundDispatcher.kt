// Stand-in for WorkManager's SystemForegroundDispatcher: the specs it tracks for constraints.
package androidx.work.impl.foreground

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.Job

class SystemForegroundDispatcher(@JvmField val mWorkManagerImpl: WorkManagerImpl, @JvmField val mTaskExecutor: TaskExecutor) : OnConstraintsStateChangedListener {
    @JvmField val mLock = Any()
    @JvmField val mWorkSpecById = LinkedHashMap<WorkGenerationalId, WorkSpec>()
    @JvmField val mTrackedWorkSpecs = HashMap<WorkGenerationalId, Job>()
    @JvmField val mConstraintsTracker = WorkConstraintsTracker()

    /**
     * Empty body, while WorkManager's dispatcher stops the foreground work once its constraints
     * are unmet.
     */
    override fun onConstraintsStateChanged(workSpec: WorkSpec, met: Boolean) {}
}
