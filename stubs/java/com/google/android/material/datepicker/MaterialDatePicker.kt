// Stand-in for Material's MaterialDatePicker: a dialog fragment holding its date selector and confirm listeners.
package com.google.android.material.datepicker

import androidx.fragment.app.DialogFragment

interface DateSelector<S> {
    val selection: S
}

fun interface MaterialPickerOnPositiveButtonClickListener<S> {
    fun onPositiveButtonClick(selection: S)
}

class MaterialDatePicker<S>(val dateSelector: DateSelector<S>) : DialogFragment() {
    val onPositiveButtonClickListeners = LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<S>>()
}
