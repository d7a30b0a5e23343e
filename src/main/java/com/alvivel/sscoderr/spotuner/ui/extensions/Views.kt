/*
 * Provides the view builders the dialogs use: column stacks views vertically in argument order,
 * title is 20 sp text, and button and input take string resources for their text or hint.
 */
package com.alvivel.sscoderr.spotuner.ui.extensions

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

fun Context.column(vararg views: View) = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    // Padding is in pixels, not dp.
    setPadding(32, 32, 32, 32)
    views.forEach(::addView)
}

fun Context.title(textRes: Int) = TextView(this).apply {
    setText(textRes)
    textSize = 20f
}

fun Context.button(textRes: Int, listener: View.OnClickListener) = Button(this).apply {
    setText(textRes)
    setOnClickListener(listener)
}

fun Context.input(hintRes: Int, value: String = "") = EditText(this).apply {
    setHint(hintRes)
    setText(value)
}
