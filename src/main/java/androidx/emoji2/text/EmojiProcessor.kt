/*
 * What an instance holds depends on which constructor built it. With a database, mSpanFactory
 * holds it and the other two fields hold adapters that the customInstance calls can reach through
 * the callables. With a ProgressBar, that view is all it holds. With a class name string, it holds
 * a chain of FormBody.Builder holders that toString prints. Only the database path leaves
 * mSpanFactory as AppDatabase_Impl, so on the other shapes the DAO calls fail when db casts it.
 */
package androidx.emoji2.text

import android.widget.ProgressBar
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.CustomInstanceWriteCallable
import com.alvivel.sscoderr.spotuner.db.dao.CustomInstanceQueryCallable
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance
import okhttp3.FormBody

// Custom instance DAO
@Suppress("UNCHECKED_CAST")
class EmojiProcessor(database: AppDatabase_Impl?) {
    @JvmField var mSpanFactory: Any? = database
    /**
     * A null database leaves both adapter fields null.
     */
    @JvmField var mMetadataRepo: Any? = database?.let { SharedInsertionAdapter(it, 1) }
    @JvmField var mGlyphChecker: Any? = database?.let { DeletionOrUpdateAdapter(it, 1) }

    // Channel content screen binding
    constructor(progress: ProgressBar) : this(null) {
        mGlyphChecker = progress
    }

    // Guava's toString helper: class name, then a chain of value holders after mMetadataRepo
    constructor(className: String) : this(null) {
        mSpanFactory = className
        // mGlyphChecker starts at the same holder as mMetadataRepo.
        mMetadataRepo = FormBody.Builder(0, false)
        mGlyphChecker = mMetadataRepo
    }

    override fun toString(): String {
        // Any shape other than the name shape falls back to the default Object.toString.
        if (mSpanFactory !is String) return super.toString()
        val out = StringBuilder().append(mSpanFactory).append('{')
        // Printing starts at the holder after the head, so the head's names are never printed.
        // With name "X" and holders "a" then "b" it gives "X{a, b}", and an empty chain gives
        // "X{}".
        var holder = (mMetadataRepo as FormBody.Builder).values as FormBody.Builder?
        while (holder != null) {
            out.append(holder.names)
            holder = holder.values as FormBody.Builder?
            if (holder != null) out.append(", ")
        }
        return out.append('}').toString()
    }

    private val db get() = mSpanFactory as AppDatabase_Impl

    suspend fun getAll() = db.execute(CustomInstanceQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM customInstance", 0), 0), false) as List<CustomInstance>

    suspend fun insert(customInstance: CustomInstance) = db.execute(CustomInstanceWriteCallable(this, customInstance, 0))

    suspend fun delete(customInstance: CustomInstance) = db.execute(CustomInstanceWriteCallable(this, customInstance, 1))

    suspend fun insertAll(customInstances: List<CustomInstance>) = db.execute(MultiTransactionCallable(1, this, customInstances))
}
