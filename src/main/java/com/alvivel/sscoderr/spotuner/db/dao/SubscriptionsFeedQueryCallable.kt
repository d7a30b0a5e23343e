/*
 * Runs a Room query and converts the cursor into either a list of SubscriptionsFeedItem rows or a
 * single Boolean, chosen by classId, returning Any so the caller must cast. Both paths query the
 * database held in dao.context through Room's query helper with no cancellation signal, and both
 * close the cursor and release the RoomSQLiteQuery in finally. The feed branch maps twelve named
 * columns. Nullable columns are checked with isNull before they are read, while videoId,
 * uploaderVerified, uploaded and isShort are read directly.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import android.database.Cursor

import androidx.navigation.SubscriptionsFeedDao_Impl
import androidx.room.RoomSQLiteQuery

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem

import java.util.concurrent.Callable

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

@Suppress("unchecked_cast")
class SubscriptionsFeedQueryCallable(
  @JvmField val dao: SubscriptionsFeedDao_Impl,
  @JvmField val statement: RoomSQLiteQuery,
  @JvmField val classId: Int
) : Callable<Any> {

  // 0 reads all feed items; any other id reads a single boolean result.
  override fun call(): Any {
    when (classId) {
      0 -> {
        val _db: AppDatabase_Impl = dao.context as AppDatabase_Impl
        val _cursor: Cursor = query(_db, statement, false)
        try {
          // Indexes are resolved by column name once, before iteration, so the column order of the
          // SELECT does not matter; getColumnIndexOrThrow fails fast if a column is absent.
          val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
          val _cursorIndexOfUploaderName: Int = getColumnIndexOrThrow(_cursor, "uploaderName")
          val _cursorIndexOfUploaderUrl: Int = getColumnIndexOrThrow(_cursor, "uploaderUrl")
          val _cursorIndexOfUploaderAvatar: Int = getColumnIndexOrThrow(_cursor, "uploaderAvatar")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
          val _cursorIndexOfUploaderVerified: Int = getColumnIndexOrThrow(_cursor, "uploaderVerified")
          val _cursorIndexOfUploaded: Int = getColumnIndexOrThrow(_cursor, "uploaded")
          val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_cursor, "shortDescription")
          val _cursorIndexOfIsShort: Int = getColumnIndexOrThrow(_cursor, "isShort")
          // getCount sizes the list up front, and an empty cursor yields an empty list, not null.
          val _result: ArrayList<SubscriptionsFeedItem> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubscriptionsFeedItem
            val _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpThumbnail: String?
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
            }
            val _tmpUploaderName: String?
            if (_cursor.isNull(_cursorIndexOfUploaderName)) {
              _tmpUploaderName = null
            } else {
              _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName)
            }
            val _tmpUploaderUrl: String?
            if (_cursor.isNull(_cursorIndexOfUploaderUrl)) {
              _tmpUploaderUrl = null
            } else {
              _tmpUploaderUrl = _cursor.getString(_cursorIndexOfUploaderUrl)
            }
            val _tmpUploaderAvatar: String?
            if (_cursor.isNull(_cursorIndexOfUploaderAvatar)) {
              _tmpUploaderAvatar = null
            } else {
              _tmpUploaderAvatar = _cursor.getString(_cursorIndexOfUploaderAvatar)
            }
            // The check matters most for Long columns: getLong on a NULL returns 0, so without it
            // a missing duration or view count would read as 0 instead of null.
            val _tmpDuration: Long?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            }
            val _tmpViews: Long?
            if (_cursor.isNull(_cursorIndexOfViews)) {
              _tmpViews = null
            } else {
              _tmpViews = _cursor.getLong(_cursorIndexOfViews)
            }
            // SQLite has no boolean type, so flags are stored as integers: 0 maps to false, and
            // any nonzero value, e.g. 1 or 5, maps to true.
            val _tmpUploaderVerified: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfUploaderVerified)
            _tmpUploaderVerified = _tmp != 0
            val _tmpUploaded: Long
            // uploaded is read with no null check, so a NULL here reads as 0.
            _tmpUploaded = _cursor.getLong(_cursorIndexOfUploaded)
            val _tmpShortDescription: String?
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
            }
            val _tmpIsShort: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShort)
            _tmpIsShort = _tmp_1 != 0
            // Arguments are passed by position in the constructor's order, so reordering the
            // parameters of SubscriptionsFeedItem means changing this call too.
            _item = SubscriptionsFeedItem(_tmpVideoId,_tmpTitle,_tmpThumbnail,_tmpUploaderName,_tmpUploaderUrl,_tmpUploaderAvatar,_tmpDuration,_tmpViews,_tmpUploaderVerified,_tmpUploaded,_tmpShortDescription,_tmpIsShort)
            _result.add(_item)
          }
          return _result
        } finally {
          // This runs on success and on exception, so the cursor is closed and the query released
          // once per call either way.
          _cursor.close()
          statement.release()
        }
      }
      else -> {
        val _db_1: AppDatabase_Impl = dao.context as AppDatabase_Impl
        val _cursor_1: Cursor = query(_db_1, statement, false)
        try {
          val _result_1: Boolean
          // Reads column 0 of the first row only: a value of 3 gives true, 0 gives false, and no
          // rows gives false.
          if (_cursor_1.moveToFirst()) {
            val _tmp_2: Int
            _tmp_2 = _cursor_1.getInt(0)
            _result_1 = _tmp_2 != 0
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
