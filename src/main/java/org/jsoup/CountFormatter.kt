// The app's short count format (1.2K, 3.4M, 5B).
package org.jsoup

object CountFormatter {
    @JvmStatic
    fun formatShort(value: Long): String {
        val (divisor, suffix) = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K").firstOrNull { value >= it.first } ?: return value.toString()
        return "%.1f".format(value.toDouble() / divisor).removeSuffix(".0").removeSuffix(",0") + suffix
    }
}
