package androidx.work

// A callback handed to a screen or paging source; invoke hands the value on to the receiver
@Suppress("UNCHECKED_CAST")
class `JobListenableFuture$1`(@JvmField val receiver: Any?, @JvmField val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (receiver as (Any?) -> Any?).invoke(value)
}
