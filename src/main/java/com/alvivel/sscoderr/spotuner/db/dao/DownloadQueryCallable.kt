/*
 * Runs the read queries of DownloadDao_Impl. classId 0 returns every download with its items and
 * chapters as a list, 1 returns the first such download or null, 2 returns an EXISTS result as a
 * Boolean, and any other value returns one DownloadItem or null. Cases 0 and 1 read in a
 * transaction with two passes over the cursor. The first pass collects each videoId into two maps
 * of empty lists, the DAO's fetch methods fill those lists, and the second pass builds the
 * results. Every case releases the RoomSQLiteQuery in a finally block, so call() must run only
 * once per instance.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem
import com.alvivel.sscoderr.spotuner.db.obj.DownloadWithItems
import com.alvivel.sscoderr.spotuner.enums.FileType
import java.nio.file.Paths
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.datetime.LocalDate

class DownloadQueryCallable(private val dao: DownloadDao_Impl, private val statement: RoomSQLiteQuery, private val classId: Int) : Callable<Any?> {
    override fun call(): Any? {
        val statement = statement
        val dao = dao

        return when (classId) {
            0 -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                // The transaction covers the download query and both child fetches, so parents and
                // children are read together. It is marked successful only after every result has
                // been built.
                database.beginTransaction()
                try {
                    val _cursor = query(database, statement, true)
                    try {
                        // getColumnIndexOrThrow fails immediately if the result lacks one of these
                        // columns, before any row is read.
                        val _cursorIndexOfVideoId = getColumnIndexOrThrow(_cursor, "videoId")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfUploader = getColumnIndexOrThrow(_cursor, "uploader")
                        val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfUploadDate = getColumnIndexOrThrow(_cursor, "uploadDate")
                        val _cursorIndexOfThumbnailPath = getColumnIndexOrThrow(_cursor, "thumbnailPath")
                        // Both maps start empty with capacity 0 and grow as videoIds are added.
                        val downloadItems = ArrayMap<String, ArrayList<DownloadItem>>(0)
                        val downloadChapters = ArrayMap<String, ArrayList<DownloadChapter>>(0)
                        while (_cursor.moveToNext()) {
                            val tmpKey = _cursor.getString(_cursorIndexOfVideoId)
                            // A videoId seen twice keeps its first list, so rows with the same
                            // videoId share one item list and one chapter list.
                            if (!downloadItems.containsKey(tmpKey)) {
                                downloadItems[tmpKey] = ArrayList()
                            }
                            val tmpKey_ = _cursor.getString(_cursorIndexOfVideoId)
                            if (!downloadChapters.containsKey(tmpKey_)) {
                                downloadChapters[tmpKey_] = ArrayList()
                            }
                        }
                        // Rewinds to before the first row so that the second moveToNext loop
                        // starts again at row one.
                        _cursor.moveToPosition(-1)
                        // Items are fetched before chapters. Both fetchers fill the lists in place
                        // and rely on the maps holding every videoId in the result.
                        dao.__fetchRelationshipdownloadItemAscomAlvivelSscoderrSpotunerDbObjDownloadItem(downloadItems)
                        dao.__fetchRelationshipdownloadChaptersAscomAlvivelSscoderrSpotunerDbObjDownloadChapter(downloadChapters)

                        // The capacity is the row count; with no rows the loop is skipped and an
                        // empty list is returned.
                        val result = ArrayList<DownloadWithItems>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            // NULL duration, uploadDate and thumbnailPath become null. uploadDate
                            // text is parsed as an ISO date, so text in any other form makes
                            // LocalDate.parse throw. thumbnailPath text becomes a Path.
                            val download = Download(
                                _cursor.getString(_cursorIndexOfVideoId),
                                _cursor.getString(_cursorIndexOfTitle),
                                _cursor.getString(_cursorIndexOfDescription),
                                _cursor.getString(_cursorIndexOfUploader),
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    null
                                } else {
                                    _cursor.getLong(_cursorIndexOfDuration)
                                },
                                (if (_cursor.isNull(_cursorIndexOfUploadDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfUploadDate)
                                })?.let { LocalDate.parse(it) },
                                (if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfThumbnailPath)
                                })?.let { Paths.get(it) }
                            )
                            // The !! cannot fail, because the first pass put every videoId of this
                            // cursor into both maps.
                            result.add(
                                DownloadWithItems(
                                    download,
                                    downloadItems[_cursor.getString(_cursorIndexOfVideoId)]!!,
                                    downloadChapters[_cursor.getString(_cursorIndexOfVideoId)]!!
                                )
                            )
                        }
                        // Reached only when every row has converted; any throw skips this line,
                        // and the transaction is rolled back.
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        // The cursor and the query are freed before the outer finally ends the
                        // transaction.
                        _cursor.close()
                        statement.release()
                    }
                } finally {
                    database.internalEndTransaction()
                }
            }
            // Runs the same first pass and child fetches as case 0, on a query bound to one
            // videoId.
            1 -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                database.beginTransaction()
                try {
                    val _cursor = query(database, statement, true)
                    try {
                        val _cursorIndexOfVideoId = getColumnIndexOrThrow(_cursor, "videoId")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfUploader = getColumnIndexOrThrow(_cursor, "uploader")
                        val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfUploadDate = getColumnIndexOrThrow(_cursor, "uploadDate")
                        val _cursorIndexOfThumbnailPath = getColumnIndexOrThrow(_cursor, "thumbnailPath")
                        val downloadItems = ArrayMap<String, ArrayList<DownloadItem>>(0)
                        val downloadChapters = ArrayMap<String, ArrayList<DownloadChapter>>(0)
                        while (_cursor.moveToNext()) {
                            val tmpKey = _cursor.getString(_cursorIndexOfVideoId)
                            if (!downloadItems.containsKey(tmpKey)) {
                                downloadItems[tmpKey] = ArrayList()
                            }

                            val tmpKey_ = _cursor.getString(_cursorIndexOfVideoId)
                            if (!downloadChapters.containsKey(tmpKey_)) {
                                downloadChapters[tmpKey_] = ArrayList()
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // Children are fetched for every videoId in the result, even though only
                        // the first row becomes the returned value.
                        dao.__fetchRelationshipdownloadItemAscomAlvivelSscoderrSpotunerDbObjDownloadItem(downloadItems)
                        dao.__fetchRelationshipdownloadChaptersAscomAlvivelSscoderrSpotunerDbObjDownloadChapter(downloadChapters)
                        // moveToFirst is false for an empty result, which gives null; when there
                        // are several rows, only the first is returned.
                        val result = if (_cursor.moveToFirst()) {
                            val download = Download(
                                _cursor.getString(_cursorIndexOfVideoId),
                                _cursor.getString(_cursorIndexOfTitle),
                                _cursor.getString(_cursorIndexOfDescription),
                                _cursor.getString(_cursorIndexOfUploader),
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    null
                                } else {
                                    _cursor.getLong(_cursorIndexOfDuration)
                                },
                                (if (_cursor.isNull(_cursorIndexOfUploadDate)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfUploadDate)
                                })?.let { LocalDate.parse(it) },
                                (if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfThumbnailPath)
                                })?.let { Paths.get(it) }
                            )
                            DownloadWithItems(
                                download,
                                downloadItems[_cursor.getString(_cursorIndexOfVideoId)]!!,
                                downloadChapters[_cursor.getString(_cursorIndexOfVideoId)]!!
                            )
                        } else {
                            null
                        }
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        _cursor.close()
                        statement.release()
                    }
                } finally {
                    database.internalEndTransaction()
                }
            }
            // The statement is SELECT EXISTS(...), which yields one row holding 1 or 0; a match
            // reads 1 and returns true. No transaction is opened for this single read.
            2 -> {
                val queryResult = query(dao.__db as AppDatabase_Impl, statement, false)
                try {
                    if (queryResult.moveToFirst()) {
                        queryResult.getInt(0) != 0
                    } else {
                        // A result with no row at all is also reported as false.
                        false
                    }
                } finally {
                    queryResult.close()
                    statement.release()
                }
            }
            else -> {
                // Reads one downloadItem by id without a transaction. Columns are looked up by
                // name, so SELECT * works whatever the column order.
                val queryResult = query(dao.__db as AppDatabase_Impl, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(queryResult, "id")
                    val _cursorIndexOfType = getColumnIndexOrThrow(queryResult, "type")
                    val _cursorIndexOfVideoId = getColumnIndexOrThrow(queryResult, "videoId")
                    val _cursorIndexOfFileName = getColumnIndexOrThrow(queryResult, "fileName")
                    val _cursorIndexOfPath = getColumnIndexOrThrow(queryResult, "path")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(queryResult, "url")
                    val _cursorIndexOfFormat = getColumnIndexOrThrow(queryResult, "format")
                    val _cursorIndexOfQuality = getColumnIndexOrThrow(queryResult, "quality")
                    val _cursorIndexOfLanguage = getColumnIndexOrThrow(queryResult, "language")
                    val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(queryResult, "downloadSize")
                    // Only the first row is read; an empty result returns null.
                    if (queryResult.moveToFirst()) {
                        val _tmpId = queryResult.getInt(_cursorIndexOfId)
                        val _tmp: String = queryResult.getString(_cursorIndexOfType)
                        // Uses the same name-to-constant mapping as the DAO's item fetcher;
                        // unknown text throws IllegalArgumentException.
                        val _tmpType = when (_tmp) {
                            "SUBTITLE" -> FileType.SUBTITLE
                            "AUDIO" -> FileType.AUDIO
                            "VIDEO" -> FileType.VIDEO
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                        }
                        val _tmpVideoId = queryResult.getString(_cursorIndexOfVideoId)
                        val _tmpFileName = queryResult.getString(_cursorIndexOfFileName)
                        // A NULL path reaches the elvis operator, and error() throws
                        // IllegalStateException; otherwise the text becomes a Path through
                        // Paths.get.
                        val _tmpPath = (if (queryResult.isNull(_cursorIndexOfPath)) {
                            null
                        } else {
                            queryResult.getString(_cursorIndexOfPath)
                        })?.let { Paths.get(it) }
                            ?: error("Expected NON-NULL 'java.nio.file.Path', but it was NULL.")
                        DownloadItem(
                            _tmpId,
                            _tmpType,
                            _tmpVideoId,
                            _tmpFileName,
                            _tmpPath,
                            if (queryResult.isNull(_cursorIndexOfUrl)) null else queryResult.getString(_cursorIndexOfUrl),
                            if (queryResult.isNull(_cursorIndexOfFormat)) null else queryResult.getString(_cursorIndexOfFormat),
                            if (queryResult.isNull(_cursorIndexOfQuality)) null else queryResult.getString(_cursorIndexOfQuality),
                            if (queryResult.isNull(_cursorIndexOfLanguage)) null else queryResult.getString(_cursorIndexOfLanguage),
                            queryResult.getLong(_cursorIndexOfDownloadSize)
                        )
                    } else {
                        null
                    }
                } finally {
                    // The cursor is closed and the query released whether the row converted or
                    // threw.
                    queryResult.close()
                    statement.release()
                }
            }
        }
    }
}
