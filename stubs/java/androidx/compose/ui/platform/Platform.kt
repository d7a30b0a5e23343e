// Stand-in for androidx.compose.ui.platform: ComposeView running its content on the view-building composer, and the Android composition locals.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density

class ComposeView(context: Context) : FrameLayout(context) {
    private var composer: ComposerImpl? = null

    fun setContent(content: () -> Unit) {
        composer?.dispose()
        composer = ComposerImpl(this, content).also { it.compose() }
    }

    override fun onDetachedFromWindow() {
        composer?.dispose()
        super.onDetachedFromWindow()
    }
}

object AndroidCompositionLocals_androidKt {
    @JvmField
    val LocalContext = CompositionLocal { it.context }
}

val LocalContext get() = AndroidCompositionLocals_androidKt.LocalContext

val LocalDensity = CompositionLocal { Density(it.context.resources.displayMetrics.density) }

class AndroidComposeView internal constructor(context: Context) : FrameLayout(context) {
    var previousMotionEvent: MotionEvent? = null
    var relayoutTime = 0L

    fun sendSimulatedEvent(motionEvent: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val event = MotionEvent.obtain(motionEvent.downTime, eventTime, action, motionEvent.x, motionEvent.y, motionEvent.metaState)
        dispatchTouchEvent(event)
        event.recycle()
    }
}

class ScrollObservationScope internal constructor(val semanticsNodeId: Int) {
    var horizontalScrollAxisRange: ScrollAxisRange? = null
    var verticalScrollAxisRange: ScrollAxisRange? = null
    var oldXValue: Float? = null
    var oldYValue: Float? = null
}

class SemanticsNodeWithAdjustedBounds internal constructor(val semanticsNode: SemanticsNode, val adjustedBounds: Rect)

class AndroidComposeViewAccessibilityDelegateCompat internal constructor(val view: AndroidComposeView) {
    val currentSemanticsNodes = HashMap<Int, SemanticsNodeWithAdjustedBounds>()
    var focusedVirtualViewId = Int.MIN_VALUE
    var currentlyFocusedANI: AccessibilityNodeInfo? = null
    val pendingHorizontalScrollEvents = HashMap<Int, ScrollAxisRange>()
    val pendingVerticalScrollEvents = HashMap<Int, ScrollAxisRange>()
    private val changed = HashSet<LayoutNode>()

    /**
     * Passes every id through; Compose maps the root node's id to the host view id.
     */
    fun semanticsNodeIdToAccessibilityVirtualNodeId(id: Int) = id

    /**
     * Returns the adjusted bounds unchanged; Compose shifts them by the view's position on screen.
     */
    fun boundsInScreen(node: SemanticsNodeWithAdjustedBounds) = node.adjustedBounds

    /**
     * Only records the node; Compose also schedules accessibility events for the changed subtree.
     */
    fun notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode: LayoutNode) = changed.add(layoutNode)
}
