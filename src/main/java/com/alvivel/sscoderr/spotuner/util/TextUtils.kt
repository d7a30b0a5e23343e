/*
 * Date helpers: a relative span such as "3 days ago" for a millisecond epoch time, and a date in
 * the locale's medium format.
 */
package com.alvivel.sscoderr.spotuner.util

import android.text.format.DateUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

object TextUtils {
    fun formatRelativeDate(unixTime: Long): String = DateUtils.getRelativeTimeSpanString(unixTime).toString()

    fun localizeDate(date: LocalDate): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}
