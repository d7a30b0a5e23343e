// Stand-in for the helpers compiled into coil3.util.LifecyclesKt: bundleOf.
package coil3.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object LifecyclesKt {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        pairs.forEach { (key, value) ->
            if (value is Parcelable) putParcelable(key, value) else putSerializable(key, value as Serializable?)
        }
    }
}
