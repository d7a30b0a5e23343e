/*
 * TextView that starts capped at two lines and sets a click listener on itself when created.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.media3.ui.PlayerControlViewClickListener

class ExpandableTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        maxLines = 2
        setOnClickListener(PlayerControlViewClickListener(this, 20))
    }
}
