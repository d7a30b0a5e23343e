package androidx.media3.exoplayer.dash

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.`WorkNameDao_Impl$1`
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.`DownloadDao_Impl$4`
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.`SubscriptionGroupsDao_Impl$5`
import com.alvivel.sscoderr.spotuner.db.dao.`SubscriptionGroupsDao_Impl$8`
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup

// Subscription groups DAO
@Suppress("UNCHECKED_CAST")
class BaseUrlExclusionList(database: AppDatabase_Impl) {
    @JvmField var excludedServiceLocations: Any? = database
    @JvmField var excludedPriorities: Any? = `WorkNameDao_Impl$1`(database, 9)
    @JvmField var selectionsTaken: Any? = `DownloadDao_Impl$4`(database, 6)
    @JvmField var random: Any? = DeleteStatementBuilder(database, 9)

    private val db get() = excludedServiceLocations as AppDatabase_Impl

    suspend fun getAll() = db.execute(`SubscriptionGroupsDao_Impl$8`(this, RoomSQLiteQuery.acquire("SELECT * FROM subscriptionGroups", 0), 0), false) as List<SubscriptionGroup>

    suspend fun exists(name: String): Boolean {
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM subscriptionGroups WHERE name = ?)", 1)
        _statement.bindString(1, name)
        return db.execute(`SubscriptionGroupsDao_Impl$8`(this, _statement, 1), false) as Boolean
    }

    suspend fun createGroup(subscriptionGroup: SubscriptionGroup) = db.execute(MultiTransactionCallable(10, this, subscriptionGroup))

    suspend fun deleteGroup(name: String) = db.execute(MultiTransactionCallable(11, this, name))

    suspend fun insertAll(subscriptionGroups: List<SubscriptionGroup>) = db.execute(`SubscriptionGroupsDao_Impl$5`(this, subscriptionGroups, 0))

    suspend fun updateAll(subscriptionGroups: List<SubscriptionGroup>) = db.execute(`SubscriptionGroupsDao_Impl$5`(this, subscriptionGroups, 1))
}
