// Stand-in for Compose's AndroidComposeView: the last motion event and its re-sent copies.
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class AndroidComposeView(context: Context) : FrameLayout(context) {
    var previousMotionEvent: MotionEvent? = null
    var relayoutTime = 0L

    fun sendSimulatedEvent(motionEvent: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val event = MotionEvent.obtain(motionEvent.downTime, eventTime, action, motionEvent.x, motionEvent.y, motionEvent.metaState)
        dispatchTouchEvent(event)
        event.recycle()
    }
}
