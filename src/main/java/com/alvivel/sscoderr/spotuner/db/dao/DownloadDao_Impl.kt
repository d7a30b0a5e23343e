/*
 * Holds the database operations for downloads and their items and chapters, or, in a second form,
 * a set of views for view binding, depending on which constructor is used. In the DAO form, each
 * public suspend method builds a query or a callable and runs it against the AppDatabase_Impl kept
 * in __db. Those callables read the adapter and statement fields back from this object. The two
 * __fetchRelationship methods fill caller-supplied maps, from videoId to lists, with matching
 * downloadItem and downloadChapters rows. The download queries use them to attach children to each
 * Download.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alvivel.sscoderr.spotuner.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.viewbinding.ViewBinding
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem
import com.alvivel.sscoderr.spotuner.db.obj.DownloadWithItems
import com.alvivel.sscoderr.spotuner.enums.FileType
import java.nio.file.Path
import java.nio.file.Paths
import java.util.ArrayList

@Suppress("INFERRED_TYPE_VARIABLE_INTO_EMPTY_INTERSECTION_WARNING")
public class DownloadDao_Impl : ViewBinding {
  // Selects which merged variant this instance is; only getRoot() depends on it
  @JvmField
  val classId: Int

  /**
   * In the DAO form this is the AppDatabase_Impl, and every method and callable casts it back to
   * that type. A view-binding instance therefore fails with ClassCastException on any database
   * call.
   */
  @JvmField
  val __db: Any

  /**
   * DAO form: SharedInsertionAdapter variant 2, which DownloadTransactionCallable case 0 uses to
   * insert a Download.
   */
  @JvmField
  val __insertionAdapterOfDownload: Any

  /**
   * DAO form: SharedInsertionAdapter variant 3, which MultiTransactionCallable case 0 uses to
   * insert a DownloadChapter.
   */
  @JvmField
  val __insertionAdapterOfDownloadChapter: Any

  /**
   * DAO form: used by DownloadItemCallable case 0, which binds and executes the adapter's
   * statement itself so it can return the new row id.
   */
  @JvmField
  val __insertionAdapterOfDownloadItem: Any

  /**
   * DAO form: DownloadTransactionCallable passes the Download to handle() for every classId other
   * than 0.
   */
  @JvmField
  val __deletionAdapterOfDownload: Any

  /**
   * DAO form: DownloadItemCallable passes the item to handle() for every classId other than 0.
   */
  @JvmField
  val __updateAdapterOfDownloadItem: Any

  /**
   * DAO form: DeleteDownloadItemByIdCallable acquires its statement from this builder and releases
   * it back here.
   */
  @JvmField
  val __preparedStmtOfDeleteDownloadItemById: Any

  // View binding form: the root view is kept in __db, the child views in the other fields
  public constructor(
    rootView: ViewGroup,
    childView1: View,
    childView2: View,
    childView3: View,
    childView4: View,
    childView5: View,
    childView6: View,
    classId: Int
  ) {
    // Each child view goes into the field at the same position in the constructor order; getRoot()
    // uses only __db.
    this.classId = classId
    __db = rootView
    __insertionAdapterOfDownload = childView1
    __insertionAdapterOfDownloadChapter = childView2
    __insertionAdapterOfDownloadItem = childView3
    __deletionAdapterOfDownload = childView4
    __updateAdapterOfDownloadItem = childView5
    __preparedStmtOfDeleteDownloadItemById = childView6
  }

  /**
   * classId is fixed at 0 here, so getRoot() on a DAO instance casts the database to FrameLayout
   * and throws. The integer arguments pick variants of shared classes: DeletionOrUpdateAdapter 0
   * deletes from download by videoId, and DeleteStatementBuilder 0 deletes from downloaditem by
   * id.
   */
  public constructor(database: AppDatabase_Impl) {
    classId = 0
    __db = database
    __insertionAdapterOfDownload = SharedInsertionAdapter(database, 2)
    __insertionAdapterOfDownloadChapter = SharedInsertionAdapter(database, 3)
    // The item insert and update adapters keep a reference to this DAO so their bind() can call
    // fileTypeToString.
    __insertionAdapterOfDownloadItem = DownloadItemInsertionAdapter(this, database)
    __deletionAdapterOfDownload = DeletionOrUpdateAdapter(database, 0)
    __updateAdapterOfDownloadItem = DownloadItemUpdateAdapter(this, database)
    __preparedStmtOfDeleteDownloadItemById = DeleteStatementBuilder(database, 0)
  }

  // FileType is stored in the database by its constant name
  public fun fileTypeToString(type: FileType): String = when (type) {
    // These names must match the strings that the readers in DownloadQueryCallable and
    // __fetchRelationshipdownloadItem... map back to constants. Any FileType constant outside
    // these three throws IllegalArgumentException instead of being stored.
    FileType.AUDIO -> "AUDIO"

    FileType.VIDEO -> "VIDEO"

    FileType.SUBTITLE -> "SUBTITLE"

    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type)
  }

  /**
   * Builds a one-argument query and runs DownloadQueryCallable case 2, which reads the single
   * 0-or-1 value that EXISTS returns. The false flag tells Room no transaction is needed for this
   * single read.
   */
  public suspend fun exists(videoId: String): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT * FROM download WHERE videoId = ?)"
    // The RoomSQLiteQuery is taken from Room's pool with room for one argument. The callable
    // releases it in a finally block, so it must not be used after execute returns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, videoId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = DownloadQueryCallable(this, _statement, 2)
    return CoroutinesRoom.execute(__db as AppDatabase_Impl, false, _cancellationSignal, _callable) as Boolean
  }

  /**
   * Runs DownloadQueryCallable case 1. The result is null when no download has this videoId;
   * otherwise it is the first matching row with its items and chapters attached. true marks the
   * call as transactional, since the callable reads parent and child rows in one transaction.
   */
  public suspend fun findById(videoId: String): DownloadWithItems? {
    val _sql: String = "SELECT * FROM download WHERE videoId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, videoId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = DownloadQueryCallable(this, _statement, 1)
    return CoroutinesRoom.execute(__db as AppDatabase_Impl, true, _cancellationSignal, _callable) as DownloadWithItems?
  }

  /**
   * Runs DownloadQueryCallable case 0 with no bound arguments. An empty table gives an empty list,
   * and each Download carries its own item and chapter lists, which are empty when nothing
   * matches.
   */
  public suspend fun getAll(): List<DownloadWithItems> {
    val _sql: String = "SELECT * FROM download"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = DownloadQueryCallable(this, _statement, 0)
    return CoroutinesRoom.execute(__db as AppDatabase_Impl, true, _cancellationSignal, _callable) as List<DownloadWithItems>
  }

  /**
   * Runs DownloadQueryCallable's fallback case (3). The result is null when no downloadItem has
   * this id. A row whose type text is not one of the three FileType names, or whose path is NULL,
   * makes the call throw.
   */
  public suspend fun findDownloadItemById(id: Int): DownloadItem? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM downloadItem WHERE id = ?", 1)
    _statement.bindLong(1, id.toLong())
    return CoroutinesRoom.execute(__db as AppDatabase_Impl, false, CancellationSignal(), DownloadQueryCallable(this, _statement, 3)) as DownloadItem?
  }

  /**
   * DownloadTransactionCallable case 0 inserts through __insertionAdapterOfDownload inside a
   * transaction.
   */
  public suspend fun insertDownload(download: Download) {
    (__db as AppDatabase_Impl).execute(DownloadTransactionCallable(this, download, 0))
  }

  /**
   * Any classId other than 0 selects DownloadTransactionCallable's delete path through
   * __deletionAdapterOfDownload.
   */
  public suspend fun deleteDownload(download: Download) {
    (__db as AppDatabase_Impl).execute(DownloadTransactionCallable(this, download, 1))
  }

  /**
   * Returns the row id that executeInsert reports for the INSERT OR REPLACE, or -1 if the insert
   * failed. This is how a caller learns the key SQLite picked for an item inserted with id 0.
   */
  public suspend fun insertDownloadItem(downloadItem: DownloadItem): Long =
    (__db as AppDatabase_Impl).execute(DownloadItemCallable(this, downloadItem, 0)) as Long

  /**
   * Updates the downloadItem row whose id equals downloadItem.id; when no row has that id, nothing
   * changes.
   */
  public suspend fun updateDownloadItem(downloadItem: DownloadItem) {
    (__db as AppDatabase_Impl).execute(DownloadItemCallable(this, downloadItem, 1))
  }

  /**
   * Deleting an id that does not exist is not an error; the statement just affects no rows.
   */
  public suspend fun deleteDownloadItemById(id: Int) {
    (__db as AppDatabase_Impl).execute(DeleteDownloadItemByIdCallable(this, id))
  }

  /**
   * Uses MultiTransactionCallable case 0, which reads __insertionAdapterOfDownloadChapter from
   * this DAO.
   */
  public suspend fun insertDownloadChapter(downloadChapter: DownloadChapter) {
    (__db as AppDatabase_Impl).execute(MultiTransactionCallable(0, this, downloadChapter))
  }

  override fun getRoot(): View = when (classId) {
    1 -> __db as ConstraintLayout
    2 -> __db as LinearLayout
    else -> __db as FrameLayout
  }

  /**
   * Appends to each list in _map the downloadChapters rows whose videoId equals that list's key;
   * keys with no rows keep their lists unchanged. A map with more than 999 entries is not queried
   * in one go. It is handed to recursiveFetchArrayMap, which calls back into this method through
   * FetchRelationshipLambda(this, 0) with smaller maps.
   */
  public fun __fetchRelationshipdownloadChaptersAscomAlvivelSscoderrSpotunerDbObjDownloadChapter(_map: ArrayMap<String, ArrayList<DownloadChapter>>) {
    val __mapKeySet: Set<String> = _map.keys
    // Nothing to look up, so the method returns without touching the database.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // 999 is the cap on bound arguments per query kept here, because each key takes one ?.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, FetchRelationshipLambda(this, 0))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // With keys a, b and c, the finished SQL ends in WHERE `videoId` IN (?,?,?), and a, b and c
    // are bound to 1, 2 and 3 in key-set order.
    _stringBuilder.append("SELECT `id`,`videoId`,`name`,`start`,`thumbnailUrl` FROM `downloadChapters` WHERE `videoId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db as AppDatabase_Impl, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "videoId")
      // Without a videoId column, rows cannot be matched to keys, so every list stays as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order written into the SELECT above; changing one
      // means changing the other.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfVideoId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfStart: Int = 3
      val _cursorIndexOfThumbnailUrl: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose videoId is not a key are skipped. Rows for the same key are appended in
        // cursor order.
        val _tmpRelation: ArrayList<DownloadChapter>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DownloadChapter
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpVideoId: String
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpStart: Long
          _tmpStart = _cursor.getLong(_cursorIndexOfStart)
          val _tmpThumbnailUrl: String?
          if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
          }
          // DownloadChapter takes start second, before videoId and name, which differs from the
          // column order.
          _item_1 =
              DownloadChapter(_tmpId,_tmpStart,_tmpVideoId,_tmpName,_tmpThumbnailUrl)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed even when a column read throws.
      _cursor.close()
    }
  }

  /**
   * Follows the same steps as the chapter fetcher, but for downloadItem rows, and uses
   * FetchRelationshipLambda(this, 1) for maps over 999 entries. Each row's type text becomes a
   * FileType and its path text becomes a Path. An unknown type or a NULL path throws and ends the
   * whole fetch after the cursor is closed.
   */
  public fun __fetchRelationshipdownloadItemAscomAlvivelSscoderrSpotunerDbObjDownloadItem(_map: ArrayMap<String, ArrayList<DownloadItem>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, FetchRelationshipLambda(this, 1))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type`,`videoId`,`fileName`,`path`,`url`,`format`,`quality`,`language`,`downloadSize` FROM `downloadItem` WHERE `videoId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db as AppDatabase_Impl, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "videoId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT column list above.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfType: Int = 1
      val _cursorIndexOfVideoId: Int = 2
      val _cursorIndexOfFileName: Int = 3
      val _cursorIndexOfPath: Int = 4
      val _cursorIndexOfUrl: Int = 5
      val _cursorIndexOfFormat: Int = 6
      val _cursorIndexOfQuality: Int = 7
      val _cursorIndexOfLanguage: Int = 8
      val _cursorIndexOfDownloadSize: Int = 9
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<DownloadItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DownloadItem
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpType: FileType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // This is the reverse of fileTypeToString: the three stored names map back to their
          // constants, and any other text throws IllegalArgumentException.
          _tmpType = when (_tmp) {
            "SUBTITLE" -> FileType.SUBTITLE
            "AUDIO" -> FileType.AUDIO
            "VIDEO" -> FileType.VIDEO
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
          }
          val _tmpVideoId: String
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
          val _tmpFileName: String
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
          val _tmpPath: Path?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPath)
          }
          if (_tmp_1 != null) {
            _tmpPath = Paths.get(_tmp_1)
          } else {
            _tmpPath = null
          }
          // A NULL path column leaves _tmpPath null, and error() throws IllegalStateException,
          // because a DownloadItem is only built here with a Path.
          if (_tmpPath == null) {
            error("Expected NON-NULL 'java.nio.file.Path', but it was NULL.")
          }
          val _tmpUrl: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          }
          val _tmpFormat: String?
          if (_cursor.isNull(_cursorIndexOfFormat)) {
            _tmpFormat = null
          } else {
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat)
          }
          val _tmpQuality: String?
          if (_cursor.isNull(_cursorIndexOfQuality)) {
            _tmpQuality = null
          } else {
            _tmpQuality = _cursor.getString(_cursorIndexOfQuality)
          }
          val _tmpLanguage: String?
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
          }
          val _tmpDownloadSize: Long
          _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize)
          _item_1 =
              DownloadItem(_tmpId,_tmpType,_tmpVideoId,_tmpFileName,_tmpPath,_tmpUrl,_tmpFormat,_tmpQuality,_tmpLanguage,_tmpDownloadSize)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
