/*
 * Runs one Download write in its own transaction and returns Unit. classId 0 inserts the Download;
 * any other classId hands it to the DAO's deletion adapter. DownloadDao_Impl.insertDownload passes
 * 0 and deleteDownload passes 1.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.RoomDatabase
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.Download
import java.util.concurrent.Callable

class DownloadTransactionCallable(private val dao: DownloadDao_Impl, private val download: Download, private val classId: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                // If the adapter throws, setTransactionSuccessful is skipped and the finally ends
                // the transaction without committing.
                database.beginTransaction()
                try {
                    (dao.__insertionAdapterOfDownload as SharedInsertionAdapter).insert(download)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
            }
            else -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (dao.__deletionAdapterOfDownload as DeletionOrUpdateAdapter).handle(download)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
            }
        }

        return Unit
    }
}
