// Stand-in for com.google.android.material.button.MaterialButton: a plain button.
package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class MaterialButton(context: Context, attrs: AttributeSet?) : Button(context, attrs) {
    /**
     * Never called; Material calls it on press.
     */
    fun interface OnPressedChangeListener {
        fun onPressedChanged(button: MaterialButton, isPressed: Boolean)
    }
}
