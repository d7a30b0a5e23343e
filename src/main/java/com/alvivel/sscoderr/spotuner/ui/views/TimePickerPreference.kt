/*
 * Shows a stored time string as this preference's summary; a click opens a Material time picker
 * seeded with that time, in the device's 12- or 24-hour style, and reports the confirmed choice to
 * the change listener as a LocalTime.
 */
package com.alvivel.sscoderr.spotuner.ui.views

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.LocalTime
import okio.Utf8

/**
 * A [Preference] that displays time selected via [MaterialTimePicker].
 */
class TimePickerPreference(context: Context, attributeSet: AttributeSet) : Preference(context, attributeSet) {
    override fun getSummary(): CharSequence {
        // An absent key or a null stored value both fall back to "12:00".
        return Utf8.settings.getString(key, "12:00") ?: "12:00"
    }

    override fun onClick() {
        // LocalTime.parse needs ISO text such as "08:30"; any other stored form throws here.
        val time = LocalTime.parse(Utf8.settings.getString(key, "12:00") ?: "12:00")
        val is24hr = DateFormat.is24HourFormat(context)
        val timePicker = MaterialTimePicker.Builder().setTimeFormat(
            if (is24hr) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
        ).setHour(time.hour).setMinute(time.minute).build()
        timePicker.addOnPositiveButtonClickListener {
            val selectedTime = LocalTime.of(timePicker.hour, timePicker.minute)
            // Seconds are always zero, so picking 2:05 PM yields 14:05.
            callChangeListener(selectedTime)
        }
        // The cast requires this preference's context to be an AppCompatActivity.
        timePicker.show((context as AppCompatActivity).supportFragmentManager, null)
    }
}
