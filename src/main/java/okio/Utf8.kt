package okio

import android.content.Context
import android.content.SharedPreferences

object Utf8 {
    lateinit var settings: SharedPreferences

    fun initialize(context: Context) {
        settings = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
