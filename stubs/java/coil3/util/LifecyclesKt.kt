// Stand-in for the helpers compiled into coil3.util.LifecyclesKt: the cached play icon and bundleOf.
package coil3.util

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.Serializable

object LifecyclesKt {
    @JvmField
    var _playArrow: ImageVector? = null

    /**
     * Has no path, so unlike Material's play arrow it draws nothing.
     */
    @JvmStatic
    fun getPlayArrow() = _playArrow ?: ImageVector.Builder("Filled.PlayArrow", false).build().also { _playArrow = it }

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        pairs.forEach { (key, value) ->
            if (value is Parcelable) putParcelable(key, value) else putSerializable(key, value as Serializable?)
        }
    }
}
