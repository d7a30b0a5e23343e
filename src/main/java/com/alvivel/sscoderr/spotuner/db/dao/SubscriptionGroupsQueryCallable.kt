/*
 * Runs a Room query and turns the cursor into either a list of SubscriptionGroup rows or a single
 * Boolean, chosen by classId, so callers get Any and must cast. Both branches open the cursor on
 * the database held in dao.excludedServiceLocations. Each branch closes the cursor and releases
 * the RoomSQLiteQuery in a finally block, on success and on failure alike.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import android.database.Cursor

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.room.RoomSQLiteQuery

import com.alvivel.sscoderr.spotuner.api.JsonHelper
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup

import java.util.concurrent.Callable

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("unchecked_cast")
class SubscriptionGroupsQueryCallable(
  @JvmField val dao: BaseUrlExclusionList,
  @JvmField val statement: RoomSQLiteQuery,
  @JvmField val classId: Int
) : Callable<Any> {

  // 0 reads all groups; any other id reads a single boolean result.
  override fun call(): Any {
    when (classId) {
      0 -> {
        val _db: AppDatabase_Impl = dao.excludedServiceLocations as AppDatabase_Impl
        val _cursor: Cursor = query(_db, statement, false)
        try {
          // Column indexes are resolved by name once, before the loop, and a missing column throws
          // at once instead of reading the wrong field.
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfChannels: Int = getColumnIndexOrThrow(_cursor, "channels")
          val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_cursor, "index")
          val _result: ArrayList<SubscriptionGroup> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriptionGroup
            val _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpChannels: String
            _tmpChannels = _cursor.getString(_cursorIndexOfChannels)
            // channels is stored as a JSON array of strings, e.g. ["a","b"] decodes to listOf("a",
            // "b"); malformed JSON throws here, and the finally block still closes the cursor.
            val _tmpChannelsX: List<String> = JsonHelper.json.decodeFromString(ListSerializer(String.serializer()), _tmpChannels)
            val _tmpIndex: Int
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
            // The constructor takes index before channels, which differs from the order the
            // columns are read above.
            _item = SubscriptionGroup(_tmpName, _tmpIndex, _tmpChannelsX)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      else -> {
        val _db_1: AppDatabase_Impl = dao.excludedServiceLocations as AppDatabase_Impl
        val _cursor_1: Cursor = query(_db_1, statement, false)
        try {
          val _result_1: Boolean
          // Only column 0 of the first row is read: a stored 2 gives true, 0 gives false, and an
          // empty result also gives false.
          if (_cursor_1.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor_1.getInt(0)
            _result_1 = _tmp != 0
          } else {
            _result_1 = false
          }
          return _result_1
        } finally {
          _cursor_1.close()
          statement.release()
        }
      }
    }
  }
}
