/*
 * Holds, inside an interface, a class used in two ways. Built from a database, it reads and writes
 * playlist bookmarks. Built from a progress bar and a layout, it only holds those views. Queries
 * share one helper that binds an optional playlist id and runs a PlaylistBookmarkQueryCallable,
 * whose id picks the result shape that the caller casts. Writes run write or transaction callables
 * that receive this object.
 */
package coil3

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.PlaylistBookmarkQueryCallable
import com.alvivel.sscoderr.spotuner.db.dao.PlaylistBookmarkWriteCallable
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark

interface ImageLoader {
    // Playlist bookmark DAO
    @Suppress("UNCHECKED_CAST")
    class Builder(database: AppDatabase_Impl?) {
        @JvmField var application: Any? = database
        /**
         * Adapter id 7 writes playlistBookmark rows with INSERT OR REPLACE. Each of these fields
         * stays null when no database is given.
         */
        @JvmField var defaults: Any? = database?.let { SharedInsertionAdapter(it, 7) }
        @JvmField var diskCacheLazy: Any? = database?.let { DeletionOrUpdateAdapter(it, 4) }
        @JvmField var componentRegistry: Any? = database?.let { DeleteStatementBuilder(it, 6) }
        @JvmField var extras: Any? = null

        // Search results screen binding
        constructor(progress: ProgressBar, extras: LinearLayout) : this(null) {
            // diskCacheLazy is reused to hold the progress bar. With no database, application
            // stays null, so any query or write on this instance fails in the db cast.
            diskCacheLazy = progress
            this.extras = extras
        }

        private val db get() = application as AppDatabase_Impl

        private suspend fun query(sql: String, playlistId: String?, classId: Int): Any? {
            // The argument count matches the placeholders. getAll passes null and acquires 0
            // arguments, while findById("x") acquires 1 and binds "x" at index 1.
            val _statement = RoomSQLiteQuery.acquire(sql, if (playlistId == null) 0 else 1)
            if (playlistId != null) _statement.bindString(1, playlistId)
            return db.execute(PlaylistBookmarkQueryCallable(this, _statement, classId), false)
        }

        suspend fun getAll() = query("SELECT * FROM playlistBookmark", null, 0) as List<PlaylistBookmark>

        suspend fun findById(playlistId: String) = query("SELECT * FROM playlistBookmark WHERE playlistId = ? LIMIT 1", playlistId, 1) as PlaylistBookmark?

        suspend fun includes(playlistId: String) = query("SELECT EXISTS (SELECT * FROM playlistBookmark WHERE playlistId = ?)", playlistId, 2) as Boolean

        suspend fun insert(bookmark: PlaylistBookmark) = db.execute(PlaylistBookmarkWriteCallable(this, bookmark, 0))

        suspend fun update(bookmark: PlaylistBookmark) = db.execute(PlaylistBookmarkWriteCallable(this, bookmark, 1))

        suspend fun insertAll(bookmarks: List<PlaylistBookmark>) = db.execute(MultiTransactionCallable(6, this, bookmarks))

        suspend fun deleteById(playlistId: String) = db.execute(MultiTransactionCallable(7, this, playlistId))
    }
}
