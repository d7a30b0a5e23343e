// Room stand-in: androidx.room.util column lookups
@file:JvmName("CursorUtil")

package androidx.room.util

import android.database.Cursor

/**
 * Unlike Room, this stub does not retry the lookup with the name in backticks.
 */
fun getColumnIndex(c: Cursor, name: String): Int = c.getColumnIndex(name)

fun getColumnIndexOrThrow(c: Cursor, name: String): Int = getColumnIndex(c, name).also {
    require(it >= 0) { "column '$name' does not exist. Available columns: ${c.columnNames.contentToString()}" }
}
