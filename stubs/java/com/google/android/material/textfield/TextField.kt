// Stand-in for Material's text field: TextInputLayout with its end icon, TextInputEditText and the clear-text, dropdown and password end-icon delegates.
package com.google.android.material.textfield

import android.content.Context
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val endLayout = EndCompoundLayout(context).also { addView(it) }

    fun interface LengthCounter {
        fun countLength(text: Editable?): Int
    }
}

class EndCompoundLayout(context: Context) : LinearLayout(context) {
    val endIconView = ImageButton(context).also { addView(it) }
}

class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)

class ClearTextEndIconDelegate(val editText: EditText?, private val endIcon: View) {
    fun refreshIconState() {
        // Ignores focus: shown whenever the text is non-empty, while Material also needs the field
        // to have focus.
        endIcon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class PasswordToggleEndIconDelegate(val editText: EditText?, private val endIcon: View) {
    fun refreshIconState() {
        endIcon.isActivated = editText?.transformationMethod !is PasswordTransformationMethod
    }
}

class DropdownMenuEndIconDelegate(private val autoCompleteTextView: AutoCompleteTextView) {
    fun showHideDropdown() = if (autoCompleteTextView.isPopupShowing) autoCompleteTextView.dismissDropDown() else autoCompleteTextView.showDropDown()
}
