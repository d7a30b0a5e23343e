/*
 * Room database that creates the app's thirteen tables and hands out ten DAO objects. Each DAO is
 * built the first time its getter is called, receives this database, and is reused after that.
 * createAllTables runs each CREATE TABLE IF NOT EXISTS statement in list order on the given
 * SQLiteDatabase. execute runs a Callable through CoroutinesRoom, inside a transaction by default,
 * and returns its result untyped.
 */
package com.alvivel.sscoderr.spotuner.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.node.LocalPlaylistsDao_Impl
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.MetadataRepo
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.navigation.SubscriptionsFeedDao_Impl
import androidx.paging.WatchPositionDao_Impl
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import coil3.ImageLoader
import com.alvivel.sscoderr.spotuner.db.dao.DownloadDao_Impl
import com.alvivel.sscoderr.spotuner.db.dao.WatchHistoryDao_Impl
import java.util.concurrent.Callable
import okhttp3.MultipartBody

class AppDatabase_Impl(context: Context) : RoomDatabase(context, "AppDatabase") {
    /**
     * by lazy uses the synchronized default, so threads racing on the first call still share one
     * instance.
     */
    private val downloadDao by lazy { DownloadDao_Impl(this) }
    private val watchHistoryDao by lazy { WatchHistoryDao_Impl(this) }
    private val customInstanceDao by lazy { EmojiProcessor(this) }
    private val localPlaylistsDao by lazy { LocalPlaylistsDao_Impl(this) }
    private val localSubscriptionDao by lazy { MultipartBody.Builder(this) }
    private val playlistBookmarkDao by lazy { ImageLoader.Builder(this) }
    private val searchHistoryDao by lazy { MetadataRepo(this) }
    private val subscriptionGroupsDao by lazy { BaseUrlExclusionList(this) }
    private val subscriptionsFeedDao by lazy { SubscriptionsFeedDao_Impl(this) }
    private val watchPositionDao by lazy { WatchPositionDao_Impl(this) }

    /**
     * IF NOT EXISTS makes each statement do nothing for a table that already exists, and it leaves
     * that table's columns unchanged. downloadItem and downloadChapters reference
     * download(videoId) with ON DELETE CASCADE. So when SQLite enforces foreign keys, deleting a
     * download row also deletes its items and chapters. Boolean values such as verified or isShort
     * are stored in INTEGER columns.
     */
    override fun createAllTables(db: SQLiteDatabase) = listOf(
        "CREATE TABLE IF NOT EXISTS `download` (`videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `uploader` TEXT NOT NULL, `duration` INTEGER, `uploadDate` TEXT, `thumbnailPath` TEXT, PRIMARY KEY(`videoId`))",
        "CREATE TABLE IF NOT EXISTS `downloadItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `videoId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT, `url` TEXT, `format` TEXT, `quality` TEXT, `language` TEXT, `downloadSize` INTEGER NOT NULL, FOREIGN KEY(`videoId`) REFERENCES `download`(`videoId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
        "CREATE TABLE IF NOT EXISTS `downloadChapters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT NOT NULL, `name` TEXT NOT NULL, `start` INTEGER NOT NULL, `thumbnailUrl` TEXT, FOREIGN KEY(`videoId`) REFERENCES `download`(`videoId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
        "CREATE TABLE IF NOT EXISTS `customInstance` (`name` TEXT NOT NULL, `apiUrl` TEXT NOT NULL, `frontendUrl` TEXT NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `LocalPlaylist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `description` TEXT)",
        "CREATE TABLE IF NOT EXISTS `LocalPlaylistItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `videoId` TEXT NOT NULL, `title` TEXT, `uploadDate` TEXT, `uploader` TEXT, `uploaderUrl` TEXT, `uploaderAvatar` TEXT, `thumbnailUrl` TEXT, `duration` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `localSubscription` (`channelId` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, PRIMARY KEY(`channelId`))",
        "CREATE TABLE IF NOT EXISTS `playlistBookmark` (`playlistId` TEXT NOT NULL, `playlistName` TEXT, `thumbnailUrl` TEXT, `uploader` TEXT, `uploaderUrl` TEXT, `uploaderAvatar` TEXT, `videos` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))",
        "CREATE TABLE IF NOT EXISTS `searchHistoryItem` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))",
        "CREATE TABLE IF NOT EXISTS `subscriptionGroups` (`name` TEXT NOT NULL, `channels` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `feedItem` (`videoId` TEXT NOT NULL, `title` TEXT, `thumbnail` TEXT, `uploaderName` TEXT, `uploaderUrl` TEXT, `uploaderAvatar` TEXT, `duration` INTEGER, `views` INTEGER, `uploaderVerified` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `shortDescription` TEXT, `isShort` INTEGER NOT NULL, PRIMARY KEY(`videoId`))",
        "CREATE TABLE IF NOT EXISTS `watchHistoryItem` (`videoId` TEXT NOT NULL, `title` TEXT, `uploadDate` TEXT, `uploader` TEXT, `uploaderUrl` TEXT, `uploaderAvatar` TEXT, `thumbnailUrl` TEXT, `duration` INTEGER, `isShort` INTEGER NOT NULL, `isPlayedFromAudioPlayer` INTEGER NOT NULL, PRIMARY KEY(`videoId`))",
        "CREATE TABLE IF NOT EXISTS `watchPosition` (`videoId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`videoId`))"
    ).forEach(db::execSQL)

    /**
     * The null argument is the cancellation signal. The result is Any?, so callers cast it; for
     * example, the customInstance query callable returns an ArrayList of CustomInstance.
     */
    suspend fun execute(callable: Callable<*>, inTransaction: Boolean = true): Any? = CoroutinesRoom.execute(this, inTransaction, null, callable)

    /**
     * Each getter reads its lazy property, so the first call constructs the DAO and later calls
     * return that same object.
     */
    fun downloadDao() = downloadDao

    fun watchHistoryDao() = watchHistoryDao

    fun customInstanceDao() = customInstanceDao

    fun localPlaylistsDao() = localPlaylistsDao

    fun localSubscriptionDao() = localSubscriptionDao

    fun playlistBookmarkDao() = playlistBookmarkDao

    fun searchHistoryDao() = searchHistoryDao

    fun subscriptionGroupsDao() = subscriptionGroupsDao

    fun subscriptionsFeedDao() = subscriptionsFeedDao

    fun watchPositionDao() = watchPositionDao
}
