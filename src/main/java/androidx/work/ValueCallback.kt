package androidx.work

import com.alvivel.sscoderr.spotuner.ui.models.CommentsViewModel

// A callback handed to a screen or paging source; 24 sets a comments view model's count, else invoke hands the value on to the receiver
@Suppress("UNCHECKED_CAST")
class ValueCallback(@JvmField val receiver: Any?, @JvmField val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (classId) {
        24 -> {
            (receiver as CommentsViewModel).commentCount.value = value as Int
            Unit
        }
        else -> (receiver as (Any?) -> Any?).invoke(value)
    }
}
