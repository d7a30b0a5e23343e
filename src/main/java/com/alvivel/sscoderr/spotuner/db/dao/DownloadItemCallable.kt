/*
 * Runs one DownloadItem write in a transaction, using the adapters stored on the DAO. classId 0
 * inserts and returns the row id from executeInsert as a boxed Long; any other classId updates and
 * returns Unit.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem
import java.util.concurrent.Callable

class DownloadItemCallable(private val dao: DownloadDao_Impl, private val downloadItem: DownloadItem, private val classId: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                database.beginTransaction()
                try {
                    val adapter = dao.__insertionAdapterOfDownloadItem as DownloadItemInsertionAdapter
                    val statement: FrameworkSQLiteStatement = adapter.acquire()
                    // The statement goes back to the adapter in this inner finally whether or not
                    // the insert throws. An exception skips setTransactionSuccessful, so ending
                    // the transaction discards the insert.
                    val executeInsert: Long = try {
                        adapter.bind(statement, downloadItem)
                        statement.executeInsert()
                    } finally {
                        adapter.release(statement)
                    }
                    database.setTransactionSuccessful()
                    // Returns from inside the outer try; the finally still ends the transaction,
                    // which is now marked successful.
                    return executeInsert
                } finally {
                    database.internalEndTransaction()
                }
            }
            else -> {
                val database: RoomDatabase = dao.__db as AppDatabase_Impl
                database.beginTransaction()
                try {
                    (dao.__updateAdapterOfDownloadItem as DownloadItemUpdateAdapter).handle(downloadItem)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
            }
        }

        // Only the update path reaches this line.
        return Unit
    }
}
