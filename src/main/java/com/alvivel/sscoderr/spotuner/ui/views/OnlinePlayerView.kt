/*
 * Treats every direct child as a control for the gesture listener: hiding makes all children
 * invisible, showing makes all visible, and the controller counts as fully visible when every
 * child is VISIBLE, which is also true with no children.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController

class OnlinePlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), PlayerGestureController.Listener {
    private val controls get() = (0 until childCount).map(::getChildAt)

    override fun isControllerFullyVisible() = controls.all { it.visibility == VISIBLE }
    override fun hideController() = controls.forEach { it.visibility = INVISIBLE }
    override fun showController() = controls.forEach { it.visibility = VISIBLE }
}
