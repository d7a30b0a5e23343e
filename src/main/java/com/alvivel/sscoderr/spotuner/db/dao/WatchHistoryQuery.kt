/*
 * Runs one prepared watch-history SELECT against the Room database and turns the cursor into the
 * result the DAO method expects. The kind chooses that result: a row count, a list of every row,
 * or the first row or null. WatchHistoryDao_Impl builds a new instance for each call and passes it
 * to CoroutinesRoom.execute, which invokes call. The finally block closes the cursor and releases
 * the statement, so an instance can run only once.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem

import java.util.concurrent.Callable

import kotlinx.datetime.LocalDate

class WatchHistoryQuery(
  private val dao: WatchHistoryDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val kind: Int,
) : Callable<Any?> {
  override fun call(): Any? {
    val __db: RoomDatabase = dao.__db
    // The null last argument means no cancellation signal is passed down to the cursor query
    // itself.
    val _cursor: Cursor = query(__db, statement, false, null)
    try {
      // kind 2 counts rows, kinds 0 and 1 read every row, any other kind reads the first row only
      if (kind == 2) {
        // COUNT always yields one row, but an empty cursor still maps to 0 instead of throwing.
        return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
      }
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks one of these columns.
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "videoId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "uploadDate")
      val _columnIndexOfUploader: Int = getColumnIndexOrThrow(_cursor, "uploader")
      val _columnIndexOfUploaderUrl: Int = getColumnIndexOrThrow(_cursor, "uploaderUrl")
      val _columnIndexOfUploaderAvatar: Int = getColumnIndexOrThrow(_cursor, "uploaderAvatar")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _columnIndexOfIsShort: Int = getColumnIndexOrThrow(_cursor, "isShort")
      val _columnIndexOfIsPlayedFromAudioPlayer: Int =
          getColumnIndexOrThrow(_cursor, "isPlayedFromAudioPlayer")

      // Reads the row the cursor currently points at
      fun readItem(): WatchHistoryItem {
        val _tmpUrl: String
        // videoId is read without a null check, which matches the insert side, where it is always
        // bound as a string.
        _tmpUrl = _cursor.getString(_columnIndexOfUrl)
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpUploadDate: LocalDate?
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfUploadDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfUploadDate)
        }
        // The stored ISO text is parsed back into a LocalDate. LocalDate.parse throws if the
        // column holds text in any other format.
        _tmpUploadDate = if (_tmp == null) null else LocalDate.parse(_tmp)
        val _tmpUploader: String?
        if (_cursor.isNull(_columnIndexOfUploader)) {
          _tmpUploader = null
        } else {
          _tmpUploader = _cursor.getString(_columnIndexOfUploader)
        }
        val _tmpUploaderUrl: String?
        if (_cursor.isNull(_columnIndexOfUploaderUrl)) {
          _tmpUploaderUrl = null
        } else {
          _tmpUploaderUrl = _cursor.getString(_columnIndexOfUploaderUrl)
        }
        val _tmpUploaderAvatar: String?
        if (_cursor.isNull(_columnIndexOfUploaderAvatar)) {
          _tmpUploaderAvatar = null
        } else {
          _tmpUploaderAvatar = _cursor.getString(_columnIndexOfUploaderAvatar)
        }
        val _tmpThumbnailUrl: String?
        if (_cursor.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _cursor.getString(_columnIndexOfThumbnailUrl)
        }
        val _tmpDuration: Long?
        if (_cursor.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getLong(_columnIndexOfDuration)
        }
        val _tmpIsShort: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfIsShort)
        // Any non-zero integer counts as true, so the 1 written by the DAO reads back as true and
        // 0 reads back as false.
        _tmpIsShort = _tmp_1 != 0
        val _tmpIsPlayedFromAudioPlayer: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_columnIndexOfIsPlayedFromAudioPlayer)
        _tmpIsPlayedFromAudioPlayer = _tmp_2 != 0
        return WatchHistoryItem(_tmpUrl,_tmpTitle,_tmpUploadDate,_tmpUploader,_tmpUploaderUrl,_tmpUploaderAvatar,_tmpThumbnailUrl,_tmpDuration,_tmpIsShort,_tmpIsPlayedFromAudioPlayer)
      }

      if (kind == 0 || kind == 1) {
        // The list is sized to the row count up front, so adding every row needs no regrowth. A
        // fresh cursor sits before the first row, so moveToNext visits each row exactly once.
        val _items: MutableList<WatchHistoryItem> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          _items.add(readItem())
        }
        return _items
      }
      val _result: WatchHistoryItem?
      if (_cursor.moveToFirst()) {
        _result = readItem()
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when reading throws,
      // so the statement must not be used after call returns.
      _cursor.close()
      statement.release()
    }
  }
}
