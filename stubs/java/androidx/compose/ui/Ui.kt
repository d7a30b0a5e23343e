// Stand-in for androidx.compose.ui: Modifier as a list of view settings, Alignment as gravity.
package androidx.compose.ui

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl

/**
 * Modifier here is a list of operations on view settings and Alignment is a gravity value, where
 * Compose chains modifier elements and uses alignment biases; materializeModifier returns its
 * input unchanged.
 */
internal class Spec(private val density: Float, size: Float) {
    var width = px(size)
    var height = width
    var weight = 0f
    var gravity = -1
    val padding = IntArray(4)
    var background: Drawable? = null
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    val hooks = ArrayList<(View) -> Unit>()
    fun px(dp: Float) = if (dp < 0) dp.toInt() else (dp * density + 0.5f).toInt()
}

open class Modifier internal constructor(internal val ops: List<Spec.() -> Unit>) {
    infix fun then(other: Modifier) = Modifier(ops + other.ops)

    internal fun with(op: Spec.() -> Unit) = Modifier(ops + op)

    open class Node {
        var kindSet = 0
        var aggregateChildKindSet = 0
        var child: Node? = null
        var parent: Node? = null
        var isAttached = false
    }

    companion object : Modifier(emptyList())
}

class Alignment(internal val gravity: Int) {
    companion object {
        val Start = Alignment(Gravity.START)
        val Top = Alignment(Gravity.TOP)
        val Center = Alignment(Gravity.CENTER)
        val CenterVertically = Alignment(Gravity.CENTER_VERTICAL)
        val CenterHorizontally = Alignment(Gravity.CENTER_HORIZONTAL)
        val TopCenter = Alignment(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val TopEnd = Alignment(Gravity.TOP or Gravity.END)
    }
}

object Actual_jvmKt {
    @JvmStatic
    fun materializeModifier(composer: ComposerImpl, modifier: Modifier) = modifier
}
