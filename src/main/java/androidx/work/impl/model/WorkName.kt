package androidx.work.impl.model

data class WorkName(val name: String?, val workSpecId: String)
