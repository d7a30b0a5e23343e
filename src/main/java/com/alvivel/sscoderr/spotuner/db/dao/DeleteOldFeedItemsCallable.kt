/*
 * Deletes feed rows with a prepared statement taken from dao.destinations, binding olderThan to
 * its first placeholder. The delete runs inside a transaction on the database from dao.context.
 * The statement is acquired before the transaction and released in the outer finally, so it is
 * handed back even when the delete or the commit throws.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.navigation.SubscriptionsFeedDao_Impl
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import androidx.work.WorkRequest

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl

import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class DeleteOldFeedItemsCallable(
  @JvmField val dao: SubscriptionsFeedDao_Impl,
  @JvmField val olderThan: Long
) : Callable<Unit> {

  override fun call(): Unit {
    val _db: RoomDatabase = dao.context as AppDatabase_Impl
    val _statementAdapter: WorkRequest.Builder = dao.destinations as DeleteStatementBuilder
    val _stmt: FrameworkSQLiteStatement = _statementAdapter.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, olderThan)
    try {
      _db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.internalEndTransaction()
      }
    } finally {
      _statementAdapter.release(_stmt)
    }
    return Unit
  }
}
