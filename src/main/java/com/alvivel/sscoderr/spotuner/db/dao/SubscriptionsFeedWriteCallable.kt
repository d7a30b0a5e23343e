/*
 * Depending on classId, either inserts feed items in one transaction through the insertion adapter
 * in dao.intent, or runs a DELETE on feedItem that keeps only rows whose uploaderUrl appears in
 * the given list. The delete path compiles a fresh statement on each call instead of using a
 * shared one, because its placeholder count depends on the size of the list.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.navigation.SubscriptionsFeedDao_Impl
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import androidx.work.impl.model.SharedInsertionAdapter

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl

import java.util.concurrent.Callable

import androidx.room.util.appendPlaceholders

@Suppress("unchecked_cast")
class SubscriptionsFeedWriteCallable(
  @JvmField val dao: SubscriptionsFeedDao_Impl,
  @JvmField val feedItems: ArrayList<*>,
  @JvmField val classId: Int
) : Callable<Unit> {

  // 0 inserts the feed items; any other id treats the list as uploader URLs
  // and deletes every feed item whose uploader is not among them.
  override fun call(): Unit {
    when (classId) {
      0 -> {
        val _db: RoomDatabase = dao.context as AppDatabase_Impl
        _db.beginTransaction()
        try {
          (dao.intent as SharedInsertionAdapter).insert(feedItems)
          _db.setTransactionSuccessful()
        } finally {
          _db.internalEndTransaction()
        }
        return Unit
      }
      else -> {
        val _stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
        _stringBuilder.append("DELETE FROM ")
        _stringBuilder.append("feedItem")
        _stringBuilder.append(" WHERE ")
        _stringBuilder.append("uploaderUrl")
        _stringBuilder.append(" NOT IN (")
        val _inputSize: Int = feedItems.size
        // Appends one ? per URL, e.g. three URLs give NOT IN (?,?,?); the binds below start at
        // index 1 and fill these placeholders in list order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _db_1: RoomDatabase = dao.context as AppDatabase_Impl
        // Both checks throw on the main thread or inside a suspending transaction, before any
        // statement is compiled.
        _db_1.assertNotMainThread()
        _db_1.assertNotSuspendingTransaction()
        val _stmt: FrameworkSQLiteStatement = _db_1.openHelper.writableDatabase.compileStatement(_sql)
        var _argIndex: Int = 1
        // The list is cast to strings here, so in this branch every element must be a String
        // uploader URL.
        for (_item in feedItems as ArrayList<String>) {
          _stmt.bindString(_argIndex, _item)
          _argIndex++
        }
        // The statement is fully bound before the transaction begins, so only the delete itself
        // runs inside it.
        _db_1.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          _db_1.setTransactionSuccessful()
        } finally {
          _db_1.internalEndTransaction()
        }
        return Unit
      }
    }
  }
}
