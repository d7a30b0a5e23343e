// Room stand-in: androidx.room.util query, placeholder and relation-chunking helpers
@file:JvmName("DBUtil")

package androidx.room.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/**
 * maybeCopy is ignored here, while Room may copy a small result into an in-memory cursor.
 */
@JvmOverloads
fun query(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal? = null): Cursor =
    db.query(sqLiteQuery, signal)

fun appendPlaceholders(builder: StringBuilder, count: Int) = repeat(count) { builder.append(if (it == 0) "?" else ",?") }

fun <K, V> recursiveFetchArrayMap(map: ArrayMap<K, V>, fetchBlock: (ArrayMap<K, V>) -> Unit) =
    map.entries.chunked(999).forEach { chunk -> fetchBlock(ArrayMap<K, V>(chunk.size).apply { chunk.forEach { put(it.key, it.value) } }) }
