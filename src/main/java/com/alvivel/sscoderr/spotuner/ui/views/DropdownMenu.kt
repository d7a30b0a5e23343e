/*
 * LinearLayout subclass with no members of its own beyond the XML constructor.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DropdownMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
