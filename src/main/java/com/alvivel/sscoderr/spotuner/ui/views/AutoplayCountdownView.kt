/*
 * FrameLayout holding one TextView for a "playing next" message; startCountdown stores the seconds
 * and the end callback, then draws the first value.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkerTask1
import com.alvivel.sscoderr.spotuner.R

class AutoplayCountdownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val countdownText = TextView(context).also { addView(it) }
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0
    private var onEnd: () -> Unit = {}

    fun startCountdown(seconds: Int, onEnd: () -> Unit) {
        secondsLeft = seconds
        this.onEnd = onEnd
        updateCountdown()
    }

    fun updateCountdown() {
        // The zero test comes before drawing, so a start of 3 shows 3 and leaves 2 stored, while a
        // start of 0 runs onEnd at once.
        if (secondsLeft == 0) return onEnd()
        countdownText.text = context.getString(R.string.playing_next, secondsLeft)
        secondsLeft--
        handler.postDelayed(WorkerTask1(this, 15), 1000)
    }
}
