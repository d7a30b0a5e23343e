// Stand-in for Material's text field: TextInputLayout with its end icon.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout

class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val endLayout = EndCompoundLayout(context).also { addView(it) }
}

class EndCompoundLayout(context: Context) : LinearLayout(context) {
    val endIconView = ImageButton(context).also { addView(it) }
}
