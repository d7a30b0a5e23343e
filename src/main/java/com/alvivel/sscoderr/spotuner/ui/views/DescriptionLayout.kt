package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DescriptionLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
