/*
 * Runs a single-item insert or delete for WatchHistoryDao_Impl inside one database transaction,
 * using the adapters the DAO built in its constructor.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.RoomDatabase

import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem

import java.util.concurrent.Callable

class WatchHistoryWriter(
  private val dao: WatchHistoryDao_Impl,
  private val item: WatchHistoryItem,
  private val kind: Int,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      // kind 0 inserts the item, any other kind deletes it
      if (kind == 0) {
        dao.__insertionAdapterOfWatchHistoryItem.insert(item)
      } else {
        dao.__deletionAdapterOfWatchHistoryItem.handle(item)
      }
      // Marking the transaction successful lets endTransaction commit. If the adapter throws, this
      // line is skipped and endTransaction rolls back.
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
