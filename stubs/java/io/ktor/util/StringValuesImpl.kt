// Stand-in for ktor's StringValuesImpl.
package io.ktor.util

open class StringValuesImpl(private val values: Map<String, List<String>>) {
    fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
}
