// Stand-in for WorkManager's Processor, WorkerWrapper and WorkManagerImpl: the running workers by id.
package androidx.work.impl

import androidx.work.impl.model.WorkSpec

class WorkerWrapper(@JvmField val mWorkSpec: WorkSpec)

class Processor {
    @JvmField val mLock = Any()
    private val workers = HashMap<String, WorkerWrapper>()

    fun getWorkerWrapperUnsafe(workSpecId: String?): WorkerWrapper? = workers[workSpecId]
}

class WorkManagerImpl(@JvmField val mProcessor: Processor)
