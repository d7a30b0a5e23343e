/*
 * Maps WatchHistoryItem objects to and from the watchHistoryItem table through Room. The
 * constructor builds the statement adapters once. Each suspend read acquires a RoomSQLiteQuery,
 * binds its arguments and passes it with a numeric kind to WatchHistoryQuery, which
 * CoroutinesRoom.execute runs off the caller's thread and which releases the query afterwards.
 * insert and delete wrap the item in a WatchHistoryWriter, which runs the matching adapter inside
 * a transaction. insertAll and deleteByVideoId hand their arguments to MultiTransactionCallable
 * with codes 13 and 14.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteStatement

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem

import kotlinx.datetime.LocalDate

class WatchHistoryDao_Impl(
  __db: AppDatabase_Impl,
) {
  /**
   * WatchHistoryQuery and WatchHistoryWriter read this database through the DAO instead of holding
   * their own reference.
   */
  val __db: AppDatabase_Impl

  /**
   * WatchHistoryWriter uses this for kind 0. Because it runs INSERT OR REPLACE, an item that
   * conflicts with an existing row on a unique constraint overwrites that row instead of failing.
   */
  val __insertionAdapterOfWatchHistoryItem: EntityInsertionAdapter<WatchHistoryItem>

  val __deletionAdapterOfWatchHistoryItem: EntityDeletionOrUpdateAdapter<WatchHistoryItem>

  val __preparedStmtOfDeleteByVideoId: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfWatchHistoryItem = object : EntityInsertionAdapter<WatchHistoryItem>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `watchHistoryItem` (`videoId`,`title`,`uploadDate`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`thumbnailUrl`,`duration`,`isShort`,`isPlayedFromAudioPlayer`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: FrameworkSQLiteStatement, entity: WatchHistoryItem) {
        // Placeholder positions must follow the column order in createQuery. videoId is bound
        // without a null check.
        statement.bindString(1, entity.videoId)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTitle)
        }
        val _tmpUploadDate: LocalDate? = entity.uploadDate
        if (_tmpUploadDate == null) {
          statement.bindNull(3)
        } else {
          // The date is stored as LocalDate's ISO-8601 text, which WatchHistoryQuery reads back
          // with LocalDate.parse, so the two sides must keep the same format.
          statement.bindString(3, _tmpUploadDate.toString())
        }
        val _tmpUploader: String? = entity.uploader
        if (_tmpUploader == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpUploader)
        }
        val _tmpUploaderUrl: String? = entity.uploaderUrl
        if (_tmpUploaderUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUploaderUrl)
        }
        val _tmpUploaderAvatar: String? = entity.uploaderAvatar
        if (_tmpUploaderAvatar == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUploaderAvatar)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpThumbnailUrl)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpDuration)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reader treats any
        // non-zero value as true.
        val _tmp: Int = if (entity.isShort) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPlayedFromAudioPlayer) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
      }
    }
    this.__deletionAdapterOfWatchHistoryItem = object : EntityDeletionOrUpdateAdapter<WatchHistoryItem>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `watchHistoryItem` WHERE `videoId` = ?"

      protected override fun bind(statement: FrameworkSQLiteStatement, entity: WatchHistoryItem) {
        // Only videoId is bound, so an item is deleted by its videoId alone and its other fields
        // need not match the stored row.
        statement.bindString(1, entity.videoId)
      }
    }
    // SharedSQLiteStatement compiles the SQL once and reuses it, so each use must acquire and then
    // release it.
    this.__preparedStmtOfDeleteByVideoId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM watchHistoryItem where videoId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM watchHistoryItem"
        return _query
      }
    }
  }

  public suspend fun getSize(): Int {
    val _sql: String = "SELECT COUNT(videoId) FROM watchHistoryItem"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // This signal lets CoroutinesRoom cancel the query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Kind 2 makes WatchHistoryQuery return the count as an Int, or 0 if no row comes back.
    // COUNT(videoId) leaves out rows whose videoId is NULL. The false flag runs the read outside a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, WatchHistoryQuery(this, _statement, 2)) as Int
  }

  @Suppress("UNCHECKED_CAST")
  public suspend fun getN(limit: Int, offset: Int): List<WatchHistoryItem> {
    // This pages through rows. With limit 20 and offset 40, the first 40 rows are skipped and at
    // most 20 are returned. The query has no ORDER BY, so page contents follow whatever order
    // SQLite returns rows in.
    val _sql: String = "SELECT * FROM watchHistoryItem LIMIT ? OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Room's argument indexes start at 1 and match the ? placeholders from left to right.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, offset.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, WatchHistoryQuery(this, _statement, 1)) as List<WatchHistoryItem>
  }

  @Suppress("UNCHECKED_CAST")
  public suspend fun getAll(): List<WatchHistoryItem> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM watchHistoryItem", 0)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), WatchHistoryQuery(this, _statement, 0)) as List<WatchHistoryItem>
  }

  public suspend fun findById(videoId: String): WatchHistoryItem? {
    // Kind 3 makes WatchHistoryQuery read only the first row, so a missing videoId yields null
    // instead of an empty list.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM watchHistoryItem WHERE videoId = ? LIMIT 1", 1)
    _statement.bindString(1, videoId)
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), WatchHistoryQuery(this, _statement, 3)) as WatchHistoryItem?
  }

  public suspend fun insert(item: WatchHistoryItem) {
    __db.execute(WatchHistoryWriter(this, item, 0))
  }

  public suspend fun delete(item: WatchHistoryItem) {
    __db.execute(WatchHistoryWriter(this, item, 1))
  }

  public suspend fun insertAll(items: List<WatchHistoryItem>) {
    __db.execute(MultiTransactionCallable(13, this, items))
  }

  public suspend fun deleteByVideoId(videoId: String) {
    __db.execute(MultiTransactionCallable(14, this, videoId))
  }
}
