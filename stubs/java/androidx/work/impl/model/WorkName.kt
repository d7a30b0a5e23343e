// Stand-in for androidx.work.impl.model.WorkName, WorkManager's work name entity.
package androidx.work.impl.model

data class WorkName(val name: String?, val workSpecId: String)
