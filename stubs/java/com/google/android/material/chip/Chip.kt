// Stand-in for Material's Chip and ChipGroup: a checkable button and a row holding them.
package com.google.android.material.chip

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

class Chip(context: Context, attrs: AttributeSet?) : CheckBox(context, attrs)

class ChipGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
