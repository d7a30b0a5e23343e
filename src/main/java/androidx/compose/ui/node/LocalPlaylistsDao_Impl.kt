/*
 * Runs suspending reads and writes on local playlists and their items through the AppDatabase_Impl
 * kept in layoutNode. Each method wraps a query or callable, passes it to the database's execute,
 * and casts the result. The callables get this DAO, so they can reach the adapter and statement
 * builder fields, which are all built from the same database at construction. clonePlaylistToLocal
 * chains createPlaylist and addPlaylistVideo. The relationship fetch fills a caller's map of
 * playlist id to item lists from a single IN query.
 */
package androidx.compose.ui.node

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.DeleteByPlaylistIdCallable
import com.alvivel.sscoderr.spotuner.db.dao.DeletePlaylistVideoCallable
import com.alvivel.sscoderr.spotuner.db.dao.LocalPlaylistWriteCallable
import com.alvivel.sscoderr.spotuner.db.dao.LocalPlaylistItemWriteCallable
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistWithVideos
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import java.util.concurrent.Callable

// Local playlists DAO
@Suppress("UNCHECKED_CAST")
class LocalPlaylistsDao_Impl(database: AppDatabase_Impl) {
    /**
     * The db getter casts this field back to AppDatabase_Impl, so if it holds any other value,
     * every DAO call throws ClassCastException.
     */
    @JvmField var layoutNode: Any? = database
    @JvmField var innerCoordinator: Any? = SharedInsertionAdapter(database, 4)
    @JvmField var head: Any? = DeletionOrUpdateAdapter(database, 3)
    @JvmField var outerCoordinator: Any? = SharedInsertionAdapter(database, 5)
    @JvmField var tail: Any? = DeletionOrUpdateAdapter(database, 2)
    @JvmField var current: Any? = DeleteStatementBuilder(database, 2)
    @JvmField var buffer: Any? = DeleteStatementBuilder(database, 3)
    @JvmField var cachedDiffer: Any? = DeleteStatementBuilder(database, 4)

    private val db get() = layoutNode as AppDatabase_Impl

    suspend fun getAll() = db.execute(MultiTransactionCallable(2, this, RoomSQLiteQuery.acquire("SELECT * FROM LocalPlaylist", 0))) as List<LocalPlaylistWithVideos>

    suspend fun createPlaylist(playlist: LocalPlaylist) = db.execute(LocalPlaylistWriteCallable(this, playlist, 0)) as Long

    suspend fun updatePlaylist(playlist: LocalPlaylist) = db.execute(LocalPlaylistWriteCallable(this, playlist, 1))

    suspend fun addPlaylistVideo(playlistVideo: LocalPlaylistItem) = db.execute(LocalPlaylistItemWriteCallable(this, playlistVideo, 0))

    suspend fun removePlaylistVideo(playlistVideo: LocalPlaylistItem) = db.execute(LocalPlaylistItemWriteCallable(this, playlistVideo, 1))

    suspend fun deletePlaylistById(playlistId: String) = db.execute(DeleteByPlaylistIdCallable(this, playlistId, 0))

    suspend fun deletePlaylistItemsByPlaylistId(playlistId: String) = db.execute(DeleteByPlaylistIdCallable(this, playlistId, 1))

    suspend fun deletePlaylistItemsByVideoId(playlistId: String, videoId: String) = db.execute(DeletePlaylistVideoCallable(this, playlistId, videoId))

    suspend fun clonePlaylistToLocal(playlist: PlaylistItem, songs: List<SongItem>) {
        // The Long returned by createPlaylist becomes the playlistId of every item added below.
        // Songs are added in list order, with one execute call each.
        val playlistId = createPlaylist(LocalPlaylist(0, playlist.title, playlist.thumbnail, null))
        songs.forEach { song ->
            val artist = song.artists.firstOrNull()
            // Only the first artist is used. Its id gets a prefix, so "abc" becomes
            // "/channel/abc". With no artist, both the name and the url are null, and a null
            // duration stays null.
            addPlaylistVideo(LocalPlaylistItem(0, playlistId, song.id, song.title, null, artist?.name,
                artist?.id?.let { "/channel/$it" }, null, song.thumbnail, song.duration?.toLong()))
        }
    }

    /**
     * Gives true only when a playlist with this exact name has an item with this videoId. title
     * and firstSongId bind to the two placeholders in that order.
     */
    suspend fun isPlaylistAlreadyCloned(title: String, firstSongId: String) = db.execute(Callable {
        val statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM LocalPlaylist p JOIN LocalPlaylistItem i ON i.playlistId = p.id WHERE p.name = ? AND i.videoId = ?)", 2)
        statement.bindString(1, title)
        statement.bindString(2, firstSongId)
        // An empty cursor makes moveToFirst false, so the result is false. use closes the cursor
        // on both paths.
        query(db, statement, false).use { it.moveToFirst() && it.getInt(0) == 1 }
    }, false) as Boolean

    /**
     * Adds items only to lists that are already in _map under their playlist id. An empty map
     * returns before any query is built.
     */
    fun __fetchRelationshipLocalPlaylistItemAscomAlvivelSscoderrSpotunerDbObjLocalPlaylistItem(_map: LongSparseArray<ArrayList<LocalPlaylistItem>>) {
        if (_map.size() == 0) return
        val _stringBuilder = StringBuilder("SELECT * FROM `LocalPlaylistItem` WHERE `playlistId` IN (")
        // Adds one placeholder per key, so three keys give "IN (?,?,?)". The argument count given
        // to acquire must match it.
        appendPlaceholders(_stringBuilder, _map.size())
        val _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _map.size())
        // SQLite bind indexes start at 1, so the key at map position i binds to i + 1.
        for (i in 0 until _map.size()) _stmt.bindLong(i + 1, _map.keyAt(i))
        val _cursor = query(db, _stmt, false)
        try {
            // Looks up the column index by name on each call and turns SQL NULL into Kotlin null.
            fun string(column: String) = getColumnIndexOrThrow(_cursor, column).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
            while (_cursor.moveToNext()) {
                val playlistId = _cursor.getLong(getColumnIndexOrThrow(_cursor, "playlistId"))
                val duration = getColumnIndexOrThrow(_cursor, "duration")
                // A playlistId with no list in the map is skipped through ?.; a null videoId
                // throws at !!.
                _map.get(playlistId)?.add(LocalPlaylistItem(
                    _cursor.getLong(getColumnIndexOrThrow(_cursor, "id")), playlistId, string("videoId")!!, string("title"),
                    string("uploadDate"), string("uploader"), string("uploaderUrl"), string("uploaderAvatar"), string("thumbnailUrl"),
                    if (_cursor.isNull(duration)) null else _cursor.getLong(duration)
                ))
            }
        } finally {
            // Runs even when building a row throws, so the cursor and statement are always given
            // back.
            _cursor.close()
            _stmt.release()
        }
    }
}
