/*
 * Deletes one downloadItem row by id. It takes the DAO's prepared delete statement, binds the id
 * to its single placeholder and runs it in its own transaction. The statement then goes back to
 * its builder. An id that matches no row deletes nothing and raises no error.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import java.util.concurrent.Callable

class DeleteDownloadItemByIdCallable(private val dao: DownloadDao_Impl, private val id: Int) : Callable<Unit> {
    override fun call() {
        val database: RoomDatabase = dao.__db as AppDatabase_Impl
        val builder = dao.__preparedStmtOfDeleteDownloadItemById as DeleteStatementBuilder
        val stmt: FrameworkSQLiteStatement = builder.acquire()
        stmt.bindLong(1, id.toLong())
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.internalEndTransaction()
            }
        } finally {
            builder.release(stmt)
        }
    }
}
