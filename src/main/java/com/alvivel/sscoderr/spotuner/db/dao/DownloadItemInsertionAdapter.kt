/*
 * Binds a DownloadItem's ten fields, by position, into the insert declared in createQuery.
 * DownloadItemCallable case 0 acquires the statement, calls bind and executes it. The DAO
 * reference is used only to turn type into text.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem

class DownloadItemInsertionAdapter(private val dao: DownloadDao_Impl, database: AppDatabase_Impl) : EntityInsertionAdapter<DownloadItem>(database) {
    /**
     * nullif(?, 0) stores an id of 0 as NULL, so an INTEGER PRIMARY KEY id gets the next rowid. OR
     * REPLACE replaces an existing row with the same id instead of failing.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `downloadItem` (`id`,`type`,`videoId`,`fileName`,`path`,`url`,`format`,`quality`,`language`,`downloadSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: FrameworkSQLiteStatement, entity: DownloadItem) {
        // Parameter indices 1 to 10 follow the column list in createQuery.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, with(dao) { `fileTypeToString`(entity.type) })
        statement.bindString(3, entity.videoId)
        statement.bindString(4, entity.fileName)
        // A null path binds NULL; otherwise its toString() text is bound, which the readers turn
        // back into a Path with Paths.get.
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
    }
}
