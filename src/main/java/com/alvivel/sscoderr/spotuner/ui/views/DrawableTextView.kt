/*
 * TextView subclass with no added behavior, taking a context and XML attributes.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class DrawableTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
