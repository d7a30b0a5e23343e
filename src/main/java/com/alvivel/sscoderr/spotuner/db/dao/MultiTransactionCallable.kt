/*
 * Runs one of eighteen database operations chosen by classId, for several owner types. owner is
 * cast to the type each branch expects and read for its database and its adapter or statement
 * builder; value is cast to that operation's argument. Most branches take one of three shapes:
 * insert an object or list through a SharedInsertionAdapter inside a transaction, delete using one
 * bound String, or query with a RoomSQLiteQuery and build a list. Branches 2 and 9 return lists,
 * and all others return Unit. A wrong owner type throws ClassCastException before any transaction
 * begins.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.collection.LongSparseArray
import androidx.compose.ui.node.LocalPlaylistsDao_Impl
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.MetadataRepo
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.navigation.SubscriptionsFeedDao_Impl
import androidx.paging.WatchPositionDao_Impl
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import androidx.work.impl.model.SharedInsertionAdapter
import coil3.ImageLoader
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistWithVideos
import com.alvivel.sscoderr.spotuner.db.obj.LocalSubscription
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import okhttp3.MultipartBody

class MultiTransactionCallable(private val classId: Int, private val owner: Any, private val value: Any?) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (classId) {
            // Case 0 serves DownloadDao_Impl.insertDownloadChapter; the chapter goes through
            // __insertionAdapterOfDownloadChapter.
            0 -> {
                owner as DownloadDao_Impl
                val database: RoomDatabase = owner.__db as AppDatabase_Impl
                database.beginTransaction()
                // An adapter failure skips setTransactionSuccessful, so ending the transaction
                // discards the insert; the same holds for every insert branch below.
                try {
                    (owner.__insertionAdapterOfDownloadChapter as SharedInsertionAdapter).insert(
                        value as DownloadChapter
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            1 -> {
                // owner.mSpanFactory holds the database and owner.mMetadataRepo the adapter; the
                // whole list is inserted in one transaction.
                owner as EmojiProcessor
                val database: RoomDatabase = owner.mSpanFactory as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.mMetadataRepo as SharedInsertionAdapter).insert(value as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            2 -> {
                // value is cast before the owner and before the transaction opens. The query is
                // released in the inner finally on every path.
                value as RoomSQLiteQuery
                owner as LocalPlaylistsDao_Impl
                val database: RoomDatabase = owner.layoutNode as AppDatabase_Impl
                database.beginTransaction()
                try {
                    val _cursor = query(database, value, true)
                    try {
                        val idIndex = getColumnIndexOrThrow(_cursor, "id")
                        val nameIndex = getColumnIndexOrThrow(_cursor, "name")
                        val thumbnailUrlIndex = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
                        val descriptionIndex = getColumnIndexOrThrow(_cursor, "description")
                        // Keys are playlist ids, with one list per distinct id; the owner's
                        // relationship fetcher fills these lists in place.
                        val indices = LongSparseArray<ArrayList<LocalPlaylistItem>>()
                        while (_cursor.moveToNext()) {
                            val id = _cursor.getLong(idIndex)
                            // indexOfKey is negative when the id is absent, so each id gets its
                            // list once and duplicate rows share it.
                            if (indices.indexOfKey(id) < 0) {
                                indices.put(id, ArrayList())
                            }
                        }
                        // Rewinds so the second loop walks the rows again from the top.
                        _cursor.moveToPosition(-1)
                        owner.__fetchRelationshipLocalPlaylistItemAscomAlvivelSscoderrSpotunerDbObjLocalPlaylistItem(indices)

                        // The capacity is the row count; a result with no rows returns an empty
                        // list.
                        val result = ArrayList<LocalPlaylistWithVideos>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val playlist = LocalPlaylist(
                                _cursor.getInt(idIndex),
                                _cursor.getString(nameIndex),
                                _cursor.getString(thumbnailUrlIndex),
                                if (_cursor.isNull(descriptionIndex)) null else _cursor.getString(descriptionIndex)
                            )
                            // A playlist's item list is looked up by the same id used as the key
                            // in the first pass.
                            result.add(LocalPlaylistWithVideos(playlist, indices.get(_cursor.getLong(idIndex))))
                        }
                        // Marked successful only after every row has converted; a throw leaves the
                        // transaction to end without committing.
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        _cursor.close()
                        value.release()
                    }
                } finally {
                    database.internalEndTransaction()
                }
            }
            // owner.boundary holds the database and owner.type the adapter; one LocalSubscription
            // is inserted.
            3 -> {
                owner as MultipartBody.Builder
                val database: RoomDatabase = owner.boundary as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.type as SharedInsertionAdapter).insert(value as LocalSubscription)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Uses the same owner fields as case 3, but inserts a list.
            4 -> {
                owner as MultipartBody.Builder
                val database: RoomDatabase = owner.boundary as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.type as SharedInsertionAdapter).insert(value as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Deletes with one String bound at index 1 of the statement from owner.parts. The
            // statement is acquired before the transaction begins and released in the outer
            // finally after it ends, so it returns to the builder even when the delete throws.
            5 -> {
                owner as MultipartBody.Builder
                val stmtObject = owner.parts as DeleteStatementBuilder
                val database: RoomDatabase = owner.boundary as AppDatabase_Impl
                val _stmt: FrameworkSQLiteStatement = stmtObject.acquire()
                _stmt.bindString(1, value as String)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    stmtObject.release(_stmt)
                }
                Unit
            }
            // owner.application holds the database and owner.defaults the adapter; value is
            // inserted as a list.
            6 -> {
                owner as ImageLoader.Builder
                val database: RoomDatabase = owner.application as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.defaults as SharedInsertionAdapter).insert(value as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Same delete shape as case 5, with owner.componentRegistry as the builder.
            7 -> {
                owner as ImageLoader.Builder
                val stmtObject = owner.componentRegistry as DeleteStatementBuilder
                val database: RoomDatabase = owner.application as AppDatabase_Impl
                val _stmt: FrameworkSQLiteStatement = stmtObject.acquire()
                _stmt.bindString(1, value as String)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    stmtObject.release(_stmt)
                }
                Unit
            }
            // owner.mMetadataList holds the database and owner.mEmojiCharArray the adapter; value
            // is inserted as a list.
            8 -> {
                owner as MetadataRepo
                val database: RoomDatabase = owner.mMetadataList as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.mEmojiCharArray as SharedInsertionAdapter).insert(value as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Reads SearchHistoryItem rows without a transaction. Each row's query column becomes
            // one item, in cursor order, and an empty result gives an empty list.
            9 -> {
                owner as MetadataRepo
                value as RoomSQLiteQuery
                val _cursor = query(owner.mMetadataList as AppDatabase_Impl, value, false)
                try {
                    val _cursorIndexOfQuery = getColumnIndexOrThrow(_cursor, "query")
                    val result = ArrayList<SearchHistoryItem>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        result.add(
                            SearchHistoryItem(
                                _cursor.getString(_cursorIndexOfQuery)
                            )
                        )
                    }
                    result
                } finally {
                    _cursor.close()
                    value.release()
                }
            }
            10 -> {
                // Inserts one SubscriptionGroup through owner.excludedPriorities, with
                // owner.excludedServiceLocations as the database.
                owner as BaseUrlExclusionList
                val database: RoomDatabase = owner.excludedServiceLocations as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.excludedPriorities as SharedInsertionAdapter).insert(
                        value as SubscriptionGroup
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Same delete shape as case 5, with owner.random as the builder.
            11 -> {
                owner as BaseUrlExclusionList
                val stmtObject = owner.random as DeleteStatementBuilder
                val database: RoomDatabase = owner.excludedServiceLocations as AppDatabase_Impl
                val _stmt: FrameworkSQLiteStatement = stmtObject.acquire()
                _stmt.bindString(1, value as String)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    stmtObject.release(_stmt)
                }
                Unit
            }
            // owner.context holds the database, and the adapter in owner.graph is applied to one
            // feed item inside a transaction.
            12 -> {
                owner as SubscriptionsFeedDao_Impl
                val database: RoomDatabase = owner.context as AppDatabase_Impl
                database.beginTransaction()
                // handle binds the value as SubscriptionsFeedItem, so this adapter must be the
                // DeletionOrUpdateAdapter variant for feedItem (7).
                try {
                    (owner.graph as DeletionOrUpdateAdapter).handle(value as SubscriptionsFeedItem)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // WatchHistoryDao_Impl's fields are typed, so the database and adapter need no cast.
            // The cast of value checks only that it is a List, not the type of its elements.
            13 -> {
                owner as WatchHistoryDao_Impl
                val database: RoomDatabase = owner.__db
                database.beginTransaction()
                try {
                    owner.__insertionAdapterOfWatchHistoryItem.insert(
                        value as List<WatchHistoryItem>
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Same delete shape as case 5, using the owner's __preparedStmtOfDeleteByVideoId and
            // binding value at index 1.
            14 -> {
                owner as WatchHistoryDao_Impl
                val database: RoomDatabase = owner.__db
                val stmtObject = owner.__preparedStmtOfDeleteByVideoId
                val _stmt: FrameworkSQLiteStatement = stmtObject.acquire()
                _stmt.bindString(1, value as String)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    stmtObject.release(_stmt)
                }
                Unit
            }
            // owner.prepend holds the database and owner.append the adapter; one WatchPosition is
            // inserted.
            15 -> {
                owner as WatchPositionDao_Impl
                val database: RoomDatabase = owner.prepend as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.append as SharedInsertionAdapter).insert(value as WatchPosition)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            // Same as case 15, but inserts a list.
            16 -> {
                owner as WatchPositionDao_Impl
                val database: RoomDatabase = owner.prepend as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (owner.append as SharedInsertionAdapter).insert(value as List<*>)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                Unit
            }
            else -> {
                // Every classId above 16, or below 0, lands here: the same delete shape as case 5,
                // with owner.lastAccessHint as the builder.
                owner as WatchPositionDao_Impl
                val stmtObject = owner.lastAccessHint as DeleteStatementBuilder
                val database: RoomDatabase = owner.prepend as AppDatabase_Impl
                val _stmt: FrameworkSQLiteStatement = stmtObject.acquire()
                _stmt.bindString(1, value as String)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    stmtObject.release(_stmt)
                }
                Unit
            }
        }
    }
}
