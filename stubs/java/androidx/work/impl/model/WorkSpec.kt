// Stand-in for WorkManager's WorkSpec and its generational id.
package androidx.work.impl.model

class WorkSpec(val id: String, val workerClassName: String, private val constraints: Boolean, val generation: Int = 0) {
    fun hasConstraints() = constraints
}

data class WorkGenerationalId(val workSpecId: String, val generation: Int)

fun WorkSpec.generationalId() = WorkGenerationalId(id, generation)
