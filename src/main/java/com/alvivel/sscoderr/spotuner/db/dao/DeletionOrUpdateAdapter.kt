/*
 * Supplies the SQL text and the parameter binding that Room's delete-or-update adapter runs for
 * one entity type, chosen per instance by classId from nine tables. The base adapter gets its
 * statement from createQuery and calls bind with each entity before executing it. DELETE variants
 * bind only the primary key. UPDATE variants bind every column in schema order and then bind the
 * key again for WHERE. Nullable fields are bound with bindNull when null, and non-null ones are
 * bound directly.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.api.JsonHelper
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance
import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import kotlinx.serialization.encodeToString

/**
 * classId picks both the statement and how bind reads the entity. Variants 3, 4, 6 and 7 are
 * UPDATE statements. bind casts the entity to the type its variant expects, so a mismatched entity
 * throws ClassCastException.
 */
class DeletionOrUpdateAdapter(database: RoomDatabase, private val classId: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * This mapping and the branches of bind must stay paired by classId. For example, 2 deletes a
     * LocalPlaylistItem by id, and branch 2 of bind binds that item's id.
     */
    override fun createQuery(): String = when (classId) {
        0 -> "DELETE FROM `download` WHERE `videoId` = ?"
        1 -> "DELETE FROM `customInstance` WHERE `name` = ?"
        2 -> "DELETE FROM `LocalPlaylistItem` WHERE `id` = ?"
        // id appears twice: once in SET and once as the fifth parameter in WHERE.
        3 -> "UPDATE OR ABORT `LocalPlaylist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`description` = ? WHERE `id` = ?"
        // Eight placeholders: seven SET columns, then playlistId for WHERE, matching branch 4 of
        // bind.
        4 -> "UPDATE OR ABORT `playlistBookmark` SET `playlistId` = ?,`playlistName` = ?,`thumbnailUrl` = ?,`uploader` = ?,`uploaderUrl` = ?,`uploaderAvatar` = ?,`videos` = ? WHERE `playlistId` = ?"
        5 -> "DELETE FROM `searchHistoryItem` WHERE `query` = ?"
        // index is quoted because INDEX is an SQL keyword.
        6 -> "UPDATE OR ABORT `subscriptionGroups` SET `name` = ?,`channels` = ?,`index` = ? WHERE `name` = ?"
        // Thirteen placeholders: twelve SET columns, then videoId for WHERE. OR ABORT backs out
        // only this statement if a constraint fails.
        7 -> "UPDATE OR ABORT `feedItem` SET `videoId` = ?,`title` = ?,`thumbnail` = ?,`uploaderName` = ?,`uploaderUrl` = ?,`uploaderAvatar` = ?,`duration` = ?,`views` = ?,`uploaderVerified` = ?,`uploaded` = ?,`shortDescription` = ?,`isShort` = ? WHERE `videoId` = ?"
        else -> "DELETE FROM `watchHistoryItem` WHERE `videoId` = ?"
    }

    /**
     * Each branch binds from index 1 in placeholder order and must bind as many values as its
     * query has placeholders.
     */
    public override fun bind(statement: FrameworkSQLiteStatement, entity: Any) {
        when (classId) {
            0 -> {
                // Only the key is bound, so the entity's other fields do not affect which row is
                // deleted.
                statement.bindString(1, (entity as Download).videoId)
            }
            1 -> {
                statement.bindString(1, (entity as CustomInstance).name)
            }
            2 -> {
                statement.bindLong(1, (entity as LocalPlaylistItem).id)
            }
            3 -> {
                // This cast smart-casts entity to LocalPlaylist for the rest of the branch.
                entity as LocalPlaylist
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.thumbnailUrl)
                // description is this table's only nullable column, so it alone may need bindNull;
                // name and thumbnailUrl are NOT NULL.
                if (entity.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.description)
                }
                // Parameter 5 is the WHERE id and gets the same value as parameter 1, so the row's
                // id is rewritten to itself.
                statement.bindLong(5, entity.id.toLong())
            }
            4 -> {
                entity as PlaylistBookmark
                statement.bindString(1, entity.playlistId)
                // Each nullable text column uses the same pattern: bindNull when the value is
                // absent, otherwise bindString at the same index.
                if (entity.playlistName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.playlistName)
                }
                if (entity.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.thumbnailUrl)
                }
                if (entity.uploader == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.uploader)
                }
                if (entity.uploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.uploaderUrl)
                }
                if (entity.uploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.uploaderAvatar)
                }
                // videos is widened with toLong because bindLong takes a Long, and the column is
                // INTEGER NOT NULL.
                statement.bindLong(7, entity.videos.toLong())
                // The key is bound again at the last index for WHERE, so the row keeps the same
                // playlistId.
                statement.bindString(8, entity.playlistId)
            }
            5 -> {
                // query is the table's only column and its primary key.
                statement.bindString(1, (entity as SearchHistoryItem).query)
            }
            6 -> {
                entity as SubscriptionGroup
                statement.bindString(1, entity.name)
                // channels is stored as JSON text encoded with JsonHelper.json.
                statement.bindString(2, JsonHelper.json.encodeToString(entity.channels))
                // index is widened with toLong for bindLong.
                statement.bindLong(3, entity.index.toLong())
                // Parameter 4 is the WHERE name and equals parameter 1, so this update cannot
                // rename a group.
                statement.bindString(4, entity.name)
            }
            7 -> {
                entity as SubscriptionsFeedItem
                statement.bindString(1, entity.videoId)
                if (entity.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.title)
                }
                if (entity.thumbnail == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.thumbnail)
                }
                if (entity.uploaderName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.uploaderName)
                }
                if (entity.uploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.uploaderUrl)
                }
                if (entity.uploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.uploaderAvatar)
                }
                // duration and views are nullable numbers that are bound with bindLong only when
                // present, so a missing value stays NULL.
                if (entity.duration == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, entity.duration)
                }
                if (entity.views == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, entity.views)
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(9, if (entity.uploaderVerified) 1L else 0L)
                // uploaded is non-null and is bound directly, matching its NOT NULL column.
                statement.bindLong(10, entity.uploaded)
                if (entity.shortDescription == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, entity.shortDescription)
                }
                statement.bindLong(12, if (entity.isShort) 1L else 0L)
                // Index 13 is the WHERE key, bound with the same videoId as index 1.
                statement.bindString(13, entity.videoId)
            }
            else -> {
                // Every classId above 7 lands here and deletes a watch history row by videoId.
                statement.bindString(1, (entity as WatchHistoryItem).videoId)
            }
        }
    }
}
