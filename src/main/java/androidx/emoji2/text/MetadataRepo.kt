/*
 * Reads and writes searchHistoryItem rows by passing callables to the AppDatabase_Impl kept in
 * mMetadataList. The write callables get this repo, so they can reach its adapter fields. The
 * ProgressBar and RecyclerView constructors pass a null database, which leaves the adapters null.
 * Those instances hold only the view, and any DAO call on them fails when db casts.
 */
package androidx.emoji2.text

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.SearchHistoryWriteCallable
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem

// Search history DAO
@Suppress("UNCHECKED_CAST")
class MetadataRepo(database: AppDatabase_Impl?) {
    @JvmField var mMetadataList: Any? = database
    /**
     * The RecyclerView constructor overwrites this field with the view.
     */
    @JvmField var mEmojiCharArray: Any? = database?.let { SharedInsertionAdapter(it, 8) }
    @JvmField var mRootNode: Any? = database?.let { DeletionOrUpdateAdapter(it, 5) }
    @JvmField var mTypeface: Any? = null

    // Comment replies screen binding
    constructor(progress: ProgressBar) : this(null) {
        mTypeface = progress
    }

    // Comments screen binding
    constructor(commentsRV: RecyclerView) : this(null) {
        mEmojiCharArray = commentsRV
    }

    /**
     * Casts on every access.
     */
    private val db get() = mMetadataList as AppDatabase_Impl

    suspend fun getAll() = db.execute(MultiTransactionCallable(9, this, RoomSQLiteQuery.acquire("SELECT * FROM searchHistoryItem", 0)), false) as List<SearchHistoryItem>

    suspend fun insert(searchHistoryItem: SearchHistoryItem) = db.execute(SearchHistoryWriteCallable(this, searchHistoryItem, 0))

    suspend fun delete(searchHistoryItem: SearchHistoryItem) = db.execute(SearchHistoryWriteCallable(this, searchHistoryItem, 1))

    suspend fun insertAll(searchHistoryItems: List<SearchHistoryItem>) = db.execute(MultiTransactionCallable(8, this, searchHistoryItems))
}
