/*
 * Turns single taps on the player into a delayed task posted to the main thread, while the second
 * tap of a quick pair posts nothing.
 */
package com.alvivel.sscoderr.spotuner.ui.listeners

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.work.WorkerTask2

class PlayerGestureController(val listener: Listener) {
    var wasClick = false
    private val handler = Handler(Looper.getMainLooper())
    val gestureListener = GestureListener()

    interface Listener {
        fun isControllerFullyVisible(): Boolean
        fun hideController()
        fun showController()
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        var lastClick = 0L

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val now = SystemClock.elapsedRealtime()
            // A tap counts when the previous one did not, or when 400 ms or more have passed. Taps
            // at 1000, 1200 and 1300 ms give true, false, true, so only the 1000 and 1300 taps
            // post the task.
            wasClick = !wasClick || now - lastClick >= 400
            lastClick = now
            if (wasClick) handler.postDelayed(WorkerTask2(15, this@PlayerGestureController, this), 400)
            return true
        }
    }
}
