/*
 * Exercises the download, watch-history and watch-position DAOs of the shared database under
 * Robolectric. Expected values are built by the same helper functions used for inserting, so
 * equality checks cover every field. Each test opens the database through DatabaseHolder first and
 * runs its DAO calls inside runBlocking. Assertions on whole lists and counts rely on the tables
 * starting empty in each test.
 */
package com.alvivel.sscoderr.spotuner.db

import com.alvivel.sscoderr.spotuner.db.obj.Download
import com.alvivel.sscoderr.spotuner.db.obj.DownloadChapter
import com.alvivel.sscoderr.spotuner.db.obj.DownloadItem
import com.alvivel.sscoderr.spotuner.db.obj.DownloadWithItems
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition
import com.alvivel.sscoderr.spotuner.enums.FileType
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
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
class DownloadsAndHistoryTest {
    /**
     * A getter, so each access reads whatever DatabaseHolder.database holds after open has run for
     * the current test.
     */
    private val db get() = DatabaseHolder.database

    @Before fun open() = DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())

    /**
     * The title defaults to "Song <id>", so two calls with the same id give equal objects.
     */
    private fun download(id: String, title: String = "Song $id") =
        Download(id, title, "desc", "Artist", 215, LocalDate(2024, 3, 9), Paths.get("/thumbs/$id.jpg"))

    /**
     * id 0 is used for inserts; equal expectations must pass the id the DAO returned.
     */
    private fun item(videoId: String, id: Int = 0, size: Long = 1000) =
        DownloadItem(id, FileType.AUDIO, videoId, "$videoId.m4a", Paths.get("/music/$videoId.m4a"), null, "m4a", "128k", null, size)

    private fun history(id: String, duration: Long? = 200) =
        WatchHistoryItem(id, "Title $id", LocalDate(2023, 1, 2), "Uploader", null, null, null, duration, false, true)

    /**
     * The second insert of "a", with another title, is expected to leave the first row unchanged,
     * since findById still equals download("a"). Chapters inserted with id 0 come back numbered 1
     * and 2 in insert order.
     */
    @Test fun downloadIsStoredWithItemsAndChaptersAndFound() = runBlocking {
        val dao = db.downloadDao()
        dao.insertDownload(download("a"))
        dao.insertDownload(download("a", "Other title"))
        // The row id returned by the insert becomes the item's id in the expected value.
        val itemId = dao.insertDownloadItem(item("a")).toInt()
        dao.insertDownloadChapter(DownloadChapter(0, 30, "a", "Intro", null))
        dao.insertDownloadChapter(DownloadChapter(0, 90, "a", "Verse", "http://img/2"))
        val expected = DownloadWithItems(download("a"), listOf(item("a", itemId)),
            listOf(DownloadChapter(1, 30, "a", "Intro", null), DownloadChapter(2, 90, "a", "Verse", "http://img/2")))
        assertEquals(expected, dao.findById("a"))
        assertEquals(listOf(expected), dao.getAll())
        assertTrue(dao.exists("a"))
        assertFalse(dao.exists("b"))
        assertNull(dao.findById("b"))
    }

    @Test fun downloadItemsAreUpdatedAndDeletedAndDownloadDeleted() = runBlocking {
        val dao = db.downloadDao()
        dao.insertDownload(download("a"))
        val itemId = dao.insertDownloadItem(item("a")).toInt()
        dao.updateDownloadItem(item("a", itemId, 5000))
        assertEquals(item("a", itemId, 5000), dao.findDownloadItemById(itemId))
        dao.deleteDownloadItemById(itemId)
        assertNull(dao.findDownloadItemById(itemId))
        // Deleting the only item leaves the download itself in place, with an empty item list.
        assertEquals(emptyList<DownloadItem>(), dao.findById("a")!!.downloadItems)
        val keptId = dao.insertDownloadItem(item("a")).toInt()
        dao.insertDownloadChapter(DownloadChapter(0, 30, "a", "Intro", null))
        // Deleting the download is expected to remove its remaining item (keptId) and its chapter
        // too. This is why re-inserting "a" shows no relations.
        dao.deleteDownload(download("a"))
        assertFalse(dao.exists("a"))
        assertNull(dao.findDownloadItemById(keptId))
        dao.insertDownload(download("a"))
        assertEquals(DownloadWithItems(download("a"), emptyList(), emptyList()), dao.findById("a"))
    }

    /**
     * 1001 downloads, more than the 999 in the test's name. Relations must still be attached both
     * at the first id and at the last one.
     */
    @Test fun relationsOfMoreThan999DownloadsAreFetchedInChunks() = runBlocking {
        val dao = db.downloadDao()
        (0..1000).forEach { dao.insertDownload(download("v$it")) }
        dao.insertDownloadItem(item("v1000"))
        dao.insertDownloadChapter(DownloadChapter(0, 5, "v0", "Start", null))
        val all = dao.getAll().associateBy { it.download.videoId }
        assertEquals(1001, all.size)
        // Only v1000 has an item and only v0 has a chapter; v500, in between, must have none.
        assertEquals("v1000", all.getValue("v1000").downloadItems.single().videoId)
        assertEquals("Start", all.getValue("v0").downloadChapters.single().name)
        assertTrue(all.getValue("v500").downloadItems.isEmpty())
    }

    @Test fun watchHistoryIsInsertedPagedCountedListedAndDeleted() = runBlocking {
        val dao = db.watchHistoryDao()
        dao.insert(history("a"))
        dao.insertAll(listOf(history("b"), history("c", null)))
        assertEquals(3, dao.getSize())
        // getN(2, 1) returns two rows after skipping one, giving "b" and "c". Later, getN(10, 5)
        // with a single row left returns nothing.
        assertEquals(listOf(history("b"), history("c", null)), dao.getN(2, 1))
        assertEquals(listOf("a", "b", "c"), dao.getAll().map { it.videoId })
        assertEquals(history("c", null), dao.findById("c"))
        dao.delete(history("a"))
        dao.deleteByVideoId("b")
        assertEquals(listOf(history("c", null)), dao.getAll())
        assertEquals(emptyList<WatchHistoryItem>(), dao.getN(10, 5))
    }

    /**
     * A second insert with the same videoId replaces the row instead of adding one.
     */
    @Test fun reinsertingHistoryReplacesTheRow() = runBlocking {
        val dao = db.watchHistoryDao()
        dao.insert(history("a"))
        dao.insert(history("a", 300))
        assertEquals(listOf(history("a", 300)), dao.getAll())
    }

    @Test fun watchPositionsAreSavedFoundListedAndDeleted() = runBlocking {
        val dao = db.watchPositionDao()
        dao.insert(WatchPosition("a", 1000))
        // 5_000_000_000 is beyond Int range, so the position round-trips as a Long. The later "a"
        // in the same batch replaces position 1000.
        dao.insertAll(listOf(WatchPosition("b", 5_000_000_000), WatchPosition("a", 2000)))
        assertEquals(WatchPosition("a", 2000), dao.findById("a"))
        // Compared as a set because the test fixes no order for getAll.
        assertEquals(setOf(WatchPosition("a", 2000), WatchPosition("b", 5_000_000_000)), dao.getAll().toSet())
        dao.deleteByVideoId("a")
        assertNull(dao.findById("a"))
        assertEquals(1, dao.getAll().size)
    }
}
