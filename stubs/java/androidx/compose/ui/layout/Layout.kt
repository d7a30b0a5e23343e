// Stand-in for androidx.compose.ui.layout: measure policies as the Android view group each layout becomes.
package androidx.compose.ui.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView

/**
 * These policies create an Android view group instead of measuring and placing children as
 * Compose's MeasurePolicy does; place only records the position and ignores zIndex and the layer
 * block.
 */
class BoxLayout internal constructor(context: Context, internal val align: Int) : FrameLayout(context)

fun interface MeasurePolicy {
    fun create(context: Context): ViewGroup

    companion object {
        val Box = box(0)

        fun box(gravity: Int) = MeasurePolicy { BoxLayout(it, gravity) }

        fun linear(vertical: Boolean, gravity: Int, space: Float, scroll: Boolean = false) = MeasurePolicy { context ->
            val line = LinearLayout(context).apply {
                orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                this.gravity = gravity
                if (space > 0) {
                    val px = (space * context.resources.displayMetrics.density).toInt()
                    dividerDrawable = GradientDrawable().apply { setSize(px, px) }
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                }
            }
            if (!scroll) line else (if (vertical) ScrollView(context) else HorizontalScrollView(context)).apply {
                isHorizontalScrollBarEnabled = false
                addView(line, FrameLayout.LayoutParams(if (vertical) -1 else -2, if (vertical) -2 else -1))
            }
        }
    }
}

val LocalPinnableContainer = androidx.compose.runtime.CompositionLocal<Any?> { null }

open class PlacementScope internal constructor() {
    fun androidx.compose.ui.node.NodeCoordinator.place(position: Long, zIndex: Float) {
        placedAt = position
    }

    fun androidx.compose.ui.node.NodeCoordinator.placeWithLayer(position: Long, zIndex: Float, layerBlock: Any) = place(position, zIndex)
}
