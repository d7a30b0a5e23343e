/*
 * Holds the app's private preferences, set by initialize before settings is read, and URL-decodes
 * parameter names and values into a StringValuesImpl.
 */
package okio

import android.content.Context
import android.content.SharedPreferences
import io.ktor.http.ParametersBuilderImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.StringValuesImpl

object Utf8 {
    lateinit var settings: SharedPreferences

    fun initialize(context: Context) {
        settings = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun decodeParameters(parameters: ParametersBuilderImpl): StringValuesImpl {
        val decoded = LinkedHashMap<String, MutableList<String>>()
        for ((name, values) in parameters.window) {
            // Names that decode alike share one list; only values read '+' as a space, so the
            // value "a+b" becomes "a b".
            decoded.getOrPut(name.decodeURLQueryComponent()) { ArrayList() } += values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        }
        return StringValuesImpl(decoded)
    }
}
