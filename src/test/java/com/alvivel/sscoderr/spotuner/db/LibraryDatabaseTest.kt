/*
 * Exercises the local playlist, subscription, subscription group, feed, bookmark, search-history
 * and custom-instance DAOs against the shared database, one test per DAO. Each test builds rows
 * with small helpers, changes them through the DAO and compares whole results. Because of this,
 * the order of getAll and the ids the database generates are part of what is checked. Every test
 * reopens the database through DatabaseHolder and calls the DAO inside runBlocking.
 */
package com.alvivel.sscoderr.spotuner.db

import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistWithVideos
import com.alvivel.sscoderr.spotuner.db.obj.LocalSubscription
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionsFeedItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryDatabaseTest {
    /**
     * A getter, so it always reads the database opened by open for the current test.
     */
    private val db get() = DatabaseHolder.database

    @Before fun open() = DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())

    /**
     * Items compare equal only when id and playlistId match as well; inserts pass 0 as the id.
     */
    private fun video(id: Long, playlistId: Long, videoId: String) =
        LocalPlaylistItem(id, playlistId, videoId, "T $videoId", "2024-01-01", "U", null, null, "http://t/$videoId", 180)

    /**
     * Only the id, uploader URL and upload time vary, so tests can aim cleanup at particular rows.
     */
    private fun feed(id: String, uploaderUrl: String, uploaded: Long) =
        SubscriptionsFeedItem(id, "T $id", null, "U", uploaderUrl, null, 100, null, true, uploaded, null, false)

    private fun bookmark(id: String, videos: Int = 3) = PlaylistBookmark(videos, id, "List $id", null, "U", null, null)

    @Test fun localPlaylistsAreCreatedFilledListedAndDeleted() = runBlocking {
        val dao = db.localPlaylistsDao()
        // createPlaylist returns the new id as a Long. It is converted with toInt where
        // LocalPlaylist wants an Int, and with toString for the delete calls.
        val first = dao.createPlaylist(LocalPlaylist(0, "Mix", "http://t/a", null))
        val second = dao.createPlaylist(LocalPlaylist(0, "Empty", "", "none"))
        dao.addPlaylistVideo(video(0, first, "a"))
        dao.addPlaylistVideo(video(0, first, "b"))
        dao.addPlaylistVideo(video(0, first, "c"))
        dao.updatePlaylist(LocalPlaylist(second.toInt(), "Renamed", "", null))
        // Removal by object uses id 1, the id generated for "a". The three items were numbered 1,
        // 2 and 3 in insert order.
        dao.removePlaylistVideo(video(1, first, "a"))
        // Only "b" of the first playlist is removed, leaving "c" with id 3 as the expected list
        // shows.
        dao.deletePlaylistItemsByVideoId(first.toString(), "b")
        assertEquals(listOf(
            LocalPlaylistWithVideos(LocalPlaylist(first.toInt(), "Mix", "http://t/a", null), listOf(video(3, first, "c"))),
            LocalPlaylistWithVideos(LocalPlaylist(second.toInt(), "Renamed", "", null), emptyList())
        ), dao.getAll())
        // The playlist and its items are deleted by two separate calls.
        dao.deletePlaylistById(first.toString())
        dao.deletePlaylistItemsByPlaylistId(first.toString())
        assertEquals(listOf(second.toInt()), dao.getAll().map { it.playlist.id })
        dao.addPlaylistVideo(video(0, second, "d"))
        // The new item gets id 4, not 1: ids of the deleted rows 1 to 3 are not handed out again.
        assertEquals(4L, dao.getAll().single().videos.single().id)
    }

    @Test fun subscriptionsAreInsertedListedCheckedAndDeleted() = runBlocking {
        val dao = db.localSubscriptionDao()
        dao.insert(LocalSubscription("c1", "One", null, true))
        dao.insertAll(listOf(LocalSubscription("c2", null, "http://a/2", false), LocalSubscription("c3", "Three", null, false)))
        assertEquals(listOf("c1", "c2", "c3"), dao.getAll().map { it.channelId })
        // Only the requested channels come back, in the order c1, c2.
        assertEquals(listOf(LocalSubscription("c1", "One", null, true), LocalSubscription("c2", null, "http://a/2", false)), dao.getChannelsByIds(listOf("c1", "c2")))
        assertTrue(dao.includes("c2"))
        dao.deleteById("c2")
        assertFalse(dao.includes("c2"))
    }

    @Test fun subscriptionGroupsKeepTheirChannelsAsJson() = runBlocking {
        val dao = db.subscriptionGroupsDao()
        dao.createGroup(SubscriptionGroup("Music", 0, listOf("c1", "c2")))
        dao.insertAll(listOf(SubscriptionGroup("News", 1, emptyList())))
        // updateAll is matched by the group name "Music": its index and channels are replaced, not
        // a second row added.
        dao.updateAll(listOf(SubscriptionGroup("Music", 2, listOf("c3"))))
        // Music, now at index 2, is listed before News at index 1, so getAll is not ordered by
        // index here.
        assertEquals(listOf(SubscriptionGroup("Music", 2, listOf("c3")), SubscriptionGroup("News", 1, emptyList())), dao.getAll())
        assertTrue(dao.exists("News"))
        dao.deleteGroup("News")
        assertFalse(dao.exists("News"))
    }

    @Test fun feedIsInsertedUpdatedAndCleanedUp() = runBlocking {
        val dao = db.subscriptionsFeedDao()
        // Three rows for uploader u1 with times 10, -1 and 500, and one for u2 at 600.
        dao.insertAll(listOf(feed("old", "u1", 10), feed("undated", "u1", -1), feed("new", "u1", 500), feed("gone", "u2", 600)))
        dao.update(feed("new", "u1", 700))
        // Cleanup at 100 removes "old" (10) but keeps "undated" (-1) and the updated "new" (700).
        dao.cleanUpOlderThan(100)
        // "gone" belongs to u2, which is not in the kept list. u3 has no rows, so listing it
        // changes nothing.
        dao.deleteAllExcept(listOf("u1", "u3"))
        assertEquals(listOf(feed("undated", "u1", -1), feed("new", "u1", 700)), dao.getAll())
        assertTrue(dao.contains("new"))
        assertFalse(dao.contains("old"))
    }

    @Test fun playlistBookmarksAreSavedFoundAndDeleted() = runBlocking {
        val dao = db.playlistBookmarkDao()
        dao.insert(bookmark("p1"))
        dao.insertAll(listOf(bookmark("p2"), bookmark("p3")))
        // Changes the video count of p1 from 3 to 9.
        dao.update(bookmark("p1", 9))
        assertEquals(bookmark("p1", 9), dao.findById("p1"))
        assertEquals(3, dao.getAll().size)
        dao.deleteById("p1")
        assertNull(dao.findById("p1"))
        assertFalse(dao.includes("p1"))
        assertTrue(dao.includes("p2"))
    }

    @Test fun searchHistoryKeepsOneRowPerQuery() = runBlocking {
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistoryItem("jazz"))
        // "jazz" inserted twice is expected to leave a single row.
        dao.insertAll(listOf(SearchHistoryItem("rock"), SearchHistoryItem("jazz")))
        assertEquals(setOf("jazz", "rock"), dao.getAll().map { it.query }.toSet())
        dao.delete(SearchHistoryItem("jazz"))
        assertEquals(listOf(SearchHistoryItem("rock")), dao.getAll())
    }

    @Test fun customInstancesAreSavedReplacedAndDeleted() = runBlocking {
        val dao = db.customInstanceDao()
        dao.insert(CustomInstance("home", "http://api/1", "http://web/1"))
        // The second "home" replaces both URLs of the first.
        dao.insertAll(listOf(CustomInstance("home", "http://api/2", "http://web/2"), CustomInstance("work", "http://w", "http://w")))
        assertEquals(listOf(CustomInstance("home", "http://api/2", "http://web/2"), CustomInstance("work", "http://w", "http://w")), dao.getAll())
        // Only the name matches the stored row, since the empty URLs differ from it, yet the row
        // is still deleted.
        dao.delete(CustomInstance("work", "", ""))
        assertEquals(1, dao.getAll().size)
    }
}
