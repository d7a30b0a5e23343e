// Stand-in for the date helper compiled into coil3.util: an instant's local date in the system time zone.
package coil3.util

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

fun Instant.toLocalDate(): java.time.LocalDate = toLocalDateTime(TimeZone.currentSystemDefault()).date.toJavaLocalDate()
