// Stand-in for WorkManager's WorkConstraintsTracker and its listen(): a job tracking a spec's constraints.
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class WorkConstraintsTracker

fun interface OnConstraintsStateChangedListener {
    fun onConstraintsStateChanged(workSpec: WorkSpec, met: Boolean)
}

object WorkConstraintsTrackerKt {
    @JvmStatic
    fun listen(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, listener: OnConstraintsStateChangedListener): Job = Job()
}
