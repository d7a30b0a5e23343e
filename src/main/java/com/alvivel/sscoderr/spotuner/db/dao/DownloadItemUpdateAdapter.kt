/*
 * Binds a DownloadItem into an update of the downloadItem row with the same id.
 * DownloadItemCallable passes the item to handle() for every classId other than 0. Bindings 1 to
 * 10 use the same order and type conversion as the insert adapter, and binding 11 fills the WHERE
 * clause.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem

class DownloadItemUpdateAdapter(private val dao: DownloadDao_Impl, database: AppDatabase_Impl) : EntityDeletionOrUpdateAdapter<DownloadItem>(database) {
    /**
     * OR REPLACE: if the new values clash with a uniqueness constraint, SQLite deletes the
     * clashing row and the update goes through.
     */
    override fun createQuery(): String = "UPDATE OR REPLACE `downloadItem` SET `id` = ?,`type` = ?,`videoId` = ?,`fileName` = ?,`path` = ?,`url` = ?,`format` = ?,`quality` = ?,`language` = ?,`downloadSize` = ? WHERE `id` = ?"

    public override fun bind(statement: FrameworkSQLiteStatement, entity: DownloadItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, with(dao) { `fileTypeToString`(entity.type) })
        statement.bindString(3, entity.videoId)
        statement.bindString(4, entity.fileName)
        entity.path?.toString().let {
            if (it == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, it)
            }
        }
        if (entity.url == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.url)
        }
        if (entity.format == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.format)
        }
        if (entity.quality == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.quality)
        }
        if (entity.language == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.language)
        }
        statement.bindLong(10, entity.downloadSize)
        // The WHERE key is the item's own id. An item whose id has no row changes nothing, and the
        // id column is set to the value it already holds.
        statement.bindLong(11, entity.id.toLong())
    }
}
