/*
 * Builder reads and writes the localSubscription table: each method hands a Room query or a
 * callable to the database's execute and casts the untyped result. db casts boundary on every use,
 * so the queries need boundary to hold the database.
 */
package okhttp3

import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.LocalSubscriptionQueryCallable
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.obj.LocalSubscription

class MultipartBody {
    // Local subscription DAO; with no database, the player's watch position timer (parts holds its Timer)
    @Suppress("UNCHECKED_CAST")
    class Builder(database: AppDatabase_Impl?) {
        @JvmField var boundary: Any? = database
        /**
         * type and parts are built from the database only when one is given; otherwise all three
         * fields start null.
         */
        @JvmField var type: Any? = database?.let { SharedInsertionAdapter(it, 6) }
        @JvmField var parts: Any? = database?.let { DeleteStatementBuilder(it, 5) }

        private val db get() = boundary as AppDatabase_Impl

        /**
         * No arguments are bound, so acquire is given a count of 0.
         */
        suspend fun getAll() = db.execute(LocalSubscriptionQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM localSubscription", 0), 0), false) as List<LocalSubscription>

        suspend fun getChannelsByIds(channelIds: List<String>): List<LocalSubscription> {
            val _stringBuilder = StringBuilder("SELECT * FROM localSubscription WHERE channelId IN (")
            // Writes one ? per id, comma separated; e.g. two ids give "WHERE channelId IN (?,?)".
            appendPlaceholders(_stringBuilder, channelIds.size)
            val _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), channelIds.size)
            // Bind indexes start at 1, so the i-th id goes to position i + 1.
            channelIds.forEachIndexed { i, channelId -> _statement.bindString(i + 1, channelId) }
            return db.execute(LocalSubscriptionQueryCallable(this, _statement, 1), false) as List<LocalSubscription>
        }

        suspend fun includes(channelId: String): Boolean {
            // EXISTS returns a single row telling whether any subscription has this channelId.
            val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM localSubscription WHERE channelId = ?)", 1)
            _statement.bindString(1, channelId)
            return db.execute(LocalSubscriptionQueryCallable(this, _statement, 2), false) as Boolean
        }

        suspend fun insert(localSubscription: LocalSubscription) = db.execute(MultiTransactionCallable(3, this, localSubscription))

        suspend fun insertAll(localSubscriptions: List<LocalSubscription>) = db.execute(MultiTransactionCallable(4, this, localSubscriptions))

        suspend fun deleteById(channelId: String) = db.execute(MultiTransactionCallable(5, this, channelId))
    }
}
