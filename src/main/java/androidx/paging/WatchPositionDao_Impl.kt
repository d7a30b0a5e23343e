/*
 * Reads and writes watch positions through the given database, wrapping each query or write in a
 * callable passed to execute and casting query results to the return type. Lookups by videoId bind
 * it as the single argument, and the three writes go through MultiTransactionCallable with ids 15,
 * 16 and 17.
 */
package androidx.paging

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.WatchPositionQueryCallable
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition

// Watch position DAO
@Suppress("UNCHECKED_CAST")
class WatchPositionDao_Impl(database: AppDatabase_Impl) {
    @JvmField var prepend: Any? = database
    /**
     * Id 12 is outside 0 to 11, so this adapter uses the watchPosition INSERT OR REPLACE
     * statement.
     */
    @JvmField var append: Any? = SharedInsertionAdapter(database, 12)
    @JvmField var lastAccessHint: Any? = DeleteStatementBuilder(database, 14)

    private val db get() = prepend as AppDatabase_Impl

    suspend fun getAll() = db.execute(WatchPositionQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM watchPosition", 0), 0), false) as List<WatchPosition>

    suspend fun findById(videoId: String): WatchPosition? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM watchPosition WHERE videoId = ? LIMIT 1", 1)
        _statement.bindString(1, videoId)
        // The cast allows null, so a lookup with no matching row can return null.
        return db.execute(WatchPositionQueryCallable(this, _statement, 1), false) as WatchPosition?
    }

    suspend fun insert(watchPosition: WatchPosition) = db.execute(MultiTransactionCallable(15, this, watchPosition))

    suspend fun insertAll(watchPositions: List<WatchPosition>) = db.execute(MultiTransactionCallable(16, this, watchPositions))

    suspend fun deleteByVideoId(videoId: String) = db.execute(MultiTransactionCallable(17, this, videoId))
}
