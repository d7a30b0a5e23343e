package androidx.emoji2.text

import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.`WorkNameDao_Impl$1`
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.`DownloadDao_Impl$4`
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.`SearchHistoryDao_Impl$4`
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem

// Search history DAO
@Suppress("UNCHECKED_CAST")
class MetadataRepo(database: AppDatabase_Impl) {
    @JvmField var mMetadataList: Any? = database
    @JvmField var mEmojiCharArray: Any? = `WorkNameDao_Impl$1`(database, 8)
    @JvmField var mRootNode: Any? = `DownloadDao_Impl$4`(database, 5)

    private val db get() = mMetadataList as AppDatabase_Impl

    suspend fun getAll() = db.execute(MultiTransactionCallable(9, this, RoomSQLiteQuery.acquire("SELECT * FROM searchHistoryItem", 0)), false) as List<SearchHistoryItem>

    suspend fun insert(searchHistoryItem: SearchHistoryItem) = db.execute(`SearchHistoryDao_Impl$4`(this, searchHistoryItem, 0))

    suspend fun delete(searchHistoryItem: SearchHistoryItem) = db.execute(`SearchHistoryDao_Impl$4`(this, searchHistoryItem, 1))

    suspend fun insertAll(searchHistoryItems: List<SearchHistoryItem>) = db.execute(MultiTransactionCallable(8, this, searchHistoryItems))
}
