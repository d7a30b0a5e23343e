/*
 * Writes a batch of subscription groups inside one transaction on the database from
 * dao.excludedServiceLocations. classId chooses between a bulk insert through the adapter in
 * dao.excludedPriorities and a per-row update or delete through the adapter in
 * dao.selectionsTaken. setTransactionSuccessful is reached only after every row succeeds, so a
 * throw ends the transaction without committing any row.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import androidx.work.impl.model.SharedInsertionAdapter

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl

import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class SubscriptionGroupsWriteCallable(
  @JvmField val dao: BaseUrlExclusionList,
  @JvmField val subscriptionGroups: List<*>,
  @JvmField val classId: Int
) : Callable<Unit> {

  // 0 inserts the groups; any other id runs the update/delete adapter for each group.
  override fun call(): Unit {
    when (classId) {
      0 -> {
        val _db: RoomDatabase = dao.excludedServiceLocations as AppDatabase_Impl
        _db.beginTransaction()
        try {
          (dao.excludedPriorities as SharedInsertionAdapter).insert(subscriptionGroups)
          _db.setTransactionSuccessful()
        } finally {
          _db.internalEndTransaction()
        }
        return Unit
      }
      else -> {
        val _db_1: RoomDatabase = dao.excludedServiceLocations as AppDatabase_Impl
        _db_1.beginTransaction()
        try {
          val _adapter = dao.selectionsTaken as DeletionOrUpdateAdapter
          // One compiled statement is acquired, rebound for each group and released in finally,
          // even if a row fails.
          val _stmt: FrameworkSQLiteStatement = _adapter.acquire()
          try {
            for (_item in subscriptionGroups) {
              // A null element throws here, which ends the transaction uncommitted.
              _adapter.bind(_stmt, _item!!)
              _stmt.executeUpdateDelete()
            }
          } finally {
            _adapter.release(_stmt)
          }
          _db_1.setTransactionSuccessful()
        } finally {
          _db_1.internalEndTransaction()
        }
        return Unit
      }
    }
  }
}
