// Stand-in for com.google.android.material.timepicker: a time picker handing on to the framework TimePickerDialog.
package com.google.android.material.timepicker

import android.app.TimePickerDialog
import android.view.View
import androidx.fragment.app.FragmentManager

object TimeFormat {
    const val CLOCK_12H = 0
    const val CLOCK_24H = 1
}

class MaterialTimePicker private constructor(private val format: Int, var hour: Int, var minute: Int) {
    private val positiveListeners = ArrayList<View.OnClickListener>()

    fun addOnPositiveButtonClickListener(listener: View.OnClickListener) = positiveListeners.add(listener)

    /**
     * The tag is ignored and no fragment is added to the manager, unlike Material's dialog
     * fragment.
     */
    fun show(manager: FragmentManager, tag: String?) {
        TimePickerDialog(manager.activity, { view, h, m ->
            hour = h
            minute = m
            positiveListeners.forEach { it.onClick(view) }
        }, hour, minute, format == TimeFormat.CLOCK_24H).show()
    }

    class Builder {
        private var format = TimeFormat.CLOCK_12H
        private var hour = 0
        private var minute = 0
        fun setTimeFormat(format: Int) = apply { this.format = format }
        fun setHour(hour: Int) = apply { this.hour = hour }
        fun setMinute(minute: Int) = apply { this.minute = minute }
        fun build() = MaterialTimePicker(format, hour, minute)
    }
}
