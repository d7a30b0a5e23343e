/*
 * Shows the help layout and attaches a PlayerControlViewClickListener, built with this activity
 * and 5, to the back view; setContentView must run first so findViewById finds it.
 */
package com.alvivel.sscoderr.spotuner.ui.activities

import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity

class HelpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        findViewById<View>(R.id.back).setOnClickListener(PlayerControlViewClickListener(this, 5))
    }
}
