/*
 * Runs feed item reads and writes against the database passed in, by wrapping each SQL query or
 * write in a callable and handing it to the database's execute. Queries are built with
 * RoomSQLiteQuery, and their result is cast to the type each method returns. The callables receive
 * this DAO, so they can reach its public adapter fields.
 */
package androidx.navigation

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.SubscriptionsFeedWriteCallable
import com.alvivel.sscoderr.spotuner.db.dao.DeleteOldFeedItemsCallable
import com.alvivel.sscoderr.spotuner.db.dao.SubscriptionsFeedQueryCallable
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem

// Subscriptions feed DAO
@Suppress("UNCHECKED_CAST")
class SubscriptionsFeedDao_Impl(database: AppDatabase_Impl) {
    @JvmField var context: Any? = database
    /**
     * Adapter id 10 writes feedItem rows with INSERT OR REPLACE, so a clash on the table's key
     * overwrites the stored row.
     */
    @JvmField var intent: Any? = SharedInsertionAdapter(database, 10)
    @JvmField var graph: Any? = DeletionOrUpdateAdapter(database, 7)
    @JvmField var destinations: Any? = DeleteStatementBuilder(database, 10)

    /**
     * Reads context on each access and fails if context holds anything other than an
     * AppDatabase_Impl.
     */
    private val db get() = context as AppDatabase_Impl

    suspend fun getAll() = db.execute(SubscriptionsFeedQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM feedItem", 0), 0), false) as List<SubscriptionsFeedItem>

    suspend fun contains(videoId: String): Boolean {
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM feedItem WHERE videoId = ?)", 1)
        _statement.bindString(1, videoId)
        // Id 1 has to make the callable yield a Boolean, or this cast fails.
        return db.execute(SubscriptionsFeedQueryCallable(this, _statement, 1), false) as Boolean
    }

    /**
     * feedItems is copied into a new ArrayList before it is handed to the callable.
     */
    suspend fun insertAll(feedItems: List<SubscriptionsFeedItem>) = db.execute(SubscriptionsFeedWriteCallable(this, ArrayList(feedItems), 0))

    suspend fun deleteAllExcept(uploaderUrls: List<String>) = db.execute(SubscriptionsFeedWriteCallable(this, ArrayList(uploaderUrls), 1))

    suspend fun cleanUpOlderThan(olderThan: Long) = db.execute(DeleteOldFeedItemsCallable(this, olderThan))

    suspend fun update(feedItem: SubscriptionsFeedItem) = db.execute(MultiTransactionCallable(12, this, feedItem))
}
