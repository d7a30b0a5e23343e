/*
 * Writes entities into thirteen Room tables through one EntityInsertionAdapter, picking the target
 * table by the classId passed to the constructor. createQuery returns the INSERT statement for
 * that table. bind casts the value to the matching entity type and fills that statement's
 * placeholders. The two when blocks must stay in step: for a given classId, bind has to fill
 * exactly the positions, in the same column order, that the matching SQL declares. Room prepares
 * the statement from createQuery once and then calls bind for each entity before running it, so
 * one adapter instance only ever handles a single entity type.
 */
package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import com.alvivel.sscoderr.spotuner.api.JsonHelper
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance
import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem
import com.alvivel.sscoderr.spotuner.db.obj.LocalSubscription
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// Shared insertion adapter; classId selects the entity table it writes to
class SharedInsertionAdapter(database: RoomDatabase,
        @JvmField val classId: Int) : EntityInsertionAdapter<Any?>(database) {
    /**
     * The conflict clause differs per table. OR IGNORE keeps the existing row when a key clashes
     * (WorkName, download, downloadChapters). OR REPLACE deletes the clashing row and writes the
     * new one. OR ABORT makes a clash fail the statement with a constraint error (LocalPlaylist,
     * LocalPlaylistItem).
     */
    public override fun createQuery(): String {
        when (classId) {
            0 -> {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
            }
            1 -> {
                return "INSERT OR REPLACE INTO `customInstance` (`name`,`apiUrl`,`frontendUrl`) VALUES (?,?,?)"
            }
            2 -> {
                return "INSERT OR IGNORE INTO `download` (`videoId`,`title`,`description`,`uploader`,`duration`,`uploadDate`,`thumbnailPath`) VALUES (?,?,?,?,?,?,?)"
            }
            3 -> {
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the key when id is
                // the integer primary key. For example, an id of 0 gets the next free key, while
                // an id of 7 is stored as 7. The same pattern applies to LocalPlaylist and
                // LocalPlaylistItem.
                return "INSERT OR IGNORE INTO `downloadChapters` (`id`,`videoId`,`name`,`start`,`thumbnailUrl`) VALUES (nullif(?, 0),?,?,?,?)"
            }
            4 -> {
                return "INSERT OR ABORT INTO `LocalPlaylist` (`id`,`name`,`thumbnailUrl`,`description`) VALUES (nullif(?, 0),?,?,?)"
            }
            5 -> {
                return "INSERT OR ABORT INTO `LocalPlaylistItem` (`id`,`playlistId`,`videoId`,`title`,`uploadDate`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`thumbnailUrl`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
            }
            6 -> {
                return "INSERT OR REPLACE INTO `localSubscription` (`channelId`,`name`,`avatar`,`verified`) VALUES (?,?,?,?)"
            }
            7 -> {
                return "INSERT OR REPLACE INTO `playlistBookmark` (`playlistId`,`playlistName`,`thumbnailUrl`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`videos`) VALUES (?,?,?,?,?,?,?)"
            }
            8 -> {
                return "INSERT OR REPLACE INTO `searchHistoryItem` (`query`) VALUES (?)"
            }
            9 -> {
                // index is backquoted because INDEX is an SQL keyword and would not parse as a
                // bare column name.
                return "INSERT OR REPLACE INTO `subscriptionGroups` (`name`,`channels`,`index`) VALUES (?,?,?)"
            }
            10 -> {
                return "INSERT OR REPLACE INTO `feedItem` (`videoId`,`title`,`thumbnail`,`uploaderName`,`uploaderUrl`,`uploaderAvatar`,`duration`,`views`,`uploaderVerified`,`uploaded`,`shortDescription`,`isShort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            11 -> {
                return "INSERT OR REPLACE INTO `watchHistoryItem` (`videoId`,`title`,`uploadDate`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`thumbnailUrl`,`duration`,`isShort`,`isPlayedFromAudioPlayer`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            }
            else -> {
                // Every classId outside 0 to 11, including negative values, lands here, so an
                // unexpected id still produces a valid statement for watchPosition rather than an
                // error.
                return "INSERT OR REPLACE INTO `watchPosition` (`videoId`,`position`) VALUES (?,?)"
            }
        }
    }

    /**
     * Statement positions are 1-based and follow the placeholder order of createQuery for the same
     * classId. Each branch's cast throws ClassCastException if the caller passes an entity that
     * does not match this adapter's classId.
     */
    public override fun bind(statement: FrameworkSQLiteStatement, value: Any?) {
        when (classId) {
            0 -> {
                // WorkName is not imported, so the name resolves from this package,
                // androidx.work.impl.model.
                value as WorkName
                // Reading name once into a local makes the null check and the bind use the same
                // value. A null name becomes SQL NULL, while workSpecId is bound without a check.
                val name = value.name
                if (name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, name)
                }
                statement.bindString(2, value.workSpecId)
            }
            1 -> {
                value as CustomInstance
                statement.bindString(1, value.name)
                statement.bindString(2, value.apiUrl)
                statement.bindString(3, value.frontendUrl)
            }
            2 -> {
                value as Download
                statement.bindString(1, value.videoId)
                statement.bindString(2, value.title)
                statement.bindString(3, value.description)
                statement.bindString(4, value.uploader)
                // A null duration is stored as SQL NULL, not 0. Otherwise it is widened with
                // toLong because bindLong only takes a Long, so 125 becomes 125L.
                if (value.duration == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, value.duration!!.toLong())
                }
                // uploadDate and thumbnailPath are stored as the text their toString gives, and a
                // null value stays NULL. Reading them back requires parsing that text.
                val tmp = value.uploadDate?.toString()
                if (tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, tmp)
                }
                val tmp_1 = value.thumbnailPath?.toString()
                if (tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, tmp_1)
                }
            }
            3 -> {
                value as DownloadChapter
                // The id is bound even when it is 0, because the query's nullif makes 0 mean
                // "generate a key".
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.videoId)
                statement.bindString(3, value.name)
                statement.bindLong(4, value.start.toLong())
                if (value.thumbnailUrl == null) statement.bindNull(5) else statement.bindString(5, value.thumbnailUrl!!)
            }
            4 -> {
                value as LocalPlaylist
                // As with chapters, an id of 0 lets SQLite assign the playlist key. thumbnailUrl
                // is bound without a null check, so only description can be NULL here.
                statement.bindLong(1, value.id.toLong())
                statement.bindString(2, value.name)
                statement.bindString(3, value.thumbnailUrl)
                if (value.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.description!!)
                }
            }
            5 -> {
                value as LocalPlaylistItem
                // id and playlistId are already Long, so no conversion is needed. Every other
                // column after videoId may be NULL.
                statement.bindLong(1, value.id)
                statement.bindLong(2, value.playlistId)
                statement.bindString(3, value.videoId)
                if (value.title == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.title!!)
                }
                if (value.uploadDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.uploadDate!!)
                }
                if (value.uploader == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.uploader!!)
                }
                if (value.uploaderUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.uploaderUrl!!)
                }
                if (value.uploaderAvatar == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value.uploaderAvatar!!)
                }
                if (value.thumbnailUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.thumbnailUrl!!)
                }
                if (value.duration == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, value.duration!!.toLong())
                }
            }
            6 -> {
                value as LocalSubscription
                statement.bindString(1, value.channelId)
                if (value.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.name!!)
                }
                if (value.avatar == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.avatar!!)
                }
                // SQLite has no boolean type, so verified is stored as the integer 1 for true and
                // 0 for false.
                val _tmp: Int = if (value.verified) 1 else 0
                statement.bindLong(4, _tmp.toLong())
            }
            7 -> {
                value as PlaylistBookmark
                statement.bindString(1, value.playlistId)
                if (value.playlistName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.playlistName!!)
                }
                if (value.thumbnailUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.thumbnailUrl!!)
                }
                if (value.uploader == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.uploader!!)
                }
                if (value.uploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.uploaderUrl!!)
                }
                if (value.uploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.uploaderAvatar!!)
                }
                // videos is bound as a plain integer with no null branch, so this column never
                // receives NULL from this adapter.
                statement.bindLong(7, value.videos.toLong())
            }
            8 -> {
                value as SearchHistoryItem
                statement.bindString(1, value.query)
            }
            9 -> {
                value as SubscriptionGroup
                statement.bindString(1, value.name)
                // The channel list is stored as one JSON array string, for example a list of "a"
                // and "b" becomes the text ["a","b"]. Reading it back needs the same
                // list-of-strings serializer from JsonHelper.json.
                statement.bindString(2,
                        JsonHelper.json.encodeToString(ListSerializer(String.serializer()), value.channels))
                // index is widened to Long for bindLong and bound into the backquoted `index`
                // column.
                statement.bindLong(3, value.index.toLong())
            }
            10 -> {
                value as SubscriptionsFeedItem
                statement.bindString(1, value.videoId)
                if (value.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.title!!)
                }
                if (value.thumbnail == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.thumbnail!!)
                }
                if (value.uploaderName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.uploaderName!!)
                }
                if (value.uploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.uploaderUrl!!)
                }
                if (value.uploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.uploaderAvatar!!)
                }
                // duration is widened to Long, while views is already a Long and is bound
                // directly; either one may be NULL.
                if (value.duration == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, value.duration!!.toLong())
                }
                if (value.views == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, value.views!!)
                }
                // uploaderVerified is stored as 1 or 0, like the other boolean flags.
                val _tmp_1: Int = if (value.uploaderVerified) 1 else 0
                statement.bindLong(9, _tmp_1.toLong())
                // uploaded is bound directly as a Long with no null branch, unlike most fields of
                // this entity.
                statement.bindLong(10, value.uploaded)
                if (value.shortDescription == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value.shortDescription!!)
                }
                // isShort fills the last placeholder, position 12, as 1 or 0.
                val _tmp_2: Int = if (value.isShort) 1 else 0
                statement.bindLong(12, _tmp_2.toLong())
            }
            11 -> {
                value as WatchHistoryItem
                statement.bindString(1, value.videoId)
                if (value.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.title!!)
                }
                // The upload date is stored as its toString text, as in the download branch, with
                // NULL for a missing date.
                val tmp = value.uploadDate?.toString()
                if (tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, tmp)
                }
                if (value.uploader == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.uploader!!)
                }
                if (value.uploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.uploaderUrl!!)
                }
                if (value.uploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.uploaderAvatar!!)
                }
                if (value.thumbnailUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.thumbnailUrl!!)
                }
                if (value.duration == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, value.duration!!.toLong())
                }
                // Both flags, isShort and isPlayedFromAudioPlayer, become 1 or 0 in positions 9
                // and 10, matching the last two columns of the watchHistoryItem insert.
                val _tmp_3: Int = if (value.isShort) 1 else 0
                statement.bindLong(9, _tmp_3.toLong())
                val _tmp_4: Int = if (value.isPlayedFromAudioPlayer) 1 else 0
                statement.bindLong(10, _tmp_4.toLong())
            }
            else -> {
                // This branch pairs with the else query. Because of OR REPLACE, saving a position
                // for a videoId that is already stored replaces that row's position.
                value as WatchPosition
                statement.bindString(1, value.videoId)
                statement.bindLong(2, value.position)
            }
        }
    }
}
