/*
 * Shows the time left until stopTime, which is an elapsedRealtime timestamp, in a TextView that is
 * hidden once that moment has passed.
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.work.WorkerTask1

class SleepTimerSheet(context: Context, private val stopTime: Long) {
    val timeLeft = TextView(context)
    private val handler = Handler(Looper.getMainLooper())

    fun updateTimeLeftText() {
        val millisLeft = stopTime - SystemClock.elapsedRealtime()
        timeLeft.visibility = if (millisLeft > 0) View.VISIBLE else View.GONE
        if (millisLeft <= 0) return
        // Rounds up to whole seconds, e.g. 1500 ms left shows 00:02, so 00:00 never appears while
        // time remains.
        timeLeft.text = DateUtils.formatElapsedTime((millisLeft + 999) / 1000)
        handler.postDelayed(WorkerTask1(this, 14), 1000)
    }
}
