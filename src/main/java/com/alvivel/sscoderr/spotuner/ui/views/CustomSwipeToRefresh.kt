/*
 * FrameLayout subclass with no added behavior, inflatable from XML attributes.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
