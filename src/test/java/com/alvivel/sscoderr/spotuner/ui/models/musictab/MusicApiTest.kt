/*
 * Robolectric tests of MusicViewModel and AlbumViewModel against a local MusicApiServer. Before
 * each test the server starts, YouTube's base URL property is pointed at it and the database is
 * initialised. Tests seed watch history where needed, trigger a load, and poll the main looper
 * until a loading or refreshing flag clears or an expected continuation appears. Results are then
 * compared with expected titles and ids, and the server is stopped after each test.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import android.os.Looper
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.Artist
import com.torsanix.innertube.models.WatchEndpoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.musicapi.MusicApiServer

@RunWith(RobolectricTestRunner::class)
class MusicApiTest {
    private lateinit var server: MusicApiServer

    @Before fun startServer() {
        server = MusicApiServer().start()
        // Set before any model is built, so every request in the test goes to the local server.
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
        // Initialised per test because the seeded watch history is written and read through this
        // database.
        DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())
    }

    @After fun stopServer() = server.stop()

    /**
     * Polls up to 500 times at 10 ms, about five seconds. The looper is drained before each check
     * so posted updates land, and a timeout fails the test instead of hanging it.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Drains the looper twenty times over about 200 ms with no condition, giving any unwanted
     * extra load time to show up before the next assertion.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun history(vararg items: WatchHistoryItem) = runBlocking { DatabaseHolder.database.watchHistoryDao().insertAll(items.toList()) }

    /**
     * Defaults give a 200-long, non-short, audio row; the positional nulls are fields these tests
     * never set.
     */
    private fun song(id: String, uploader: String, duration: Long = 200, short: Boolean = false, audio: Boolean = true) =
        WatchHistoryItem(id, "Title $id", null, uploader, null, null, null, duration, short, audio)

    /**
     * Starts a load and returns only once isLoading reads false.
     */
    private fun loadedMusic(): MusicViewModel {
        val vm = MusicViewModel()
        vm.loadMusicData(RuntimeEnvironment.getApplication())
        await { !vm.isLoading.value }
        return vm
    }

    @Test fun musicHomeLoads() {
        // Rows vary uploader, duration and the short and audio flags. The quick picks asserted
        // below are server ids, not the h ids seeded here.
        history(
            song("h1", "Kite Harbor - Topic", duration = 290), song("h2", "Ada Sun", duration = 291),
            song("h3", "The Ferns", short = true), song("h4", "Milo Brandt", audio = false), song("h5", "Nora Vale", duration = 150),
        )
        val vm = loadedMusic()
        val home = vm.homePage.value!!
        assertEquals(listOf("Chill", "Focus", "Workout"), home.chips!!.map { it.title })
        assertEquals(listOf("New albums", "Mixed for you"), home.sections.map { it.title })
        assertEquals(listOf("Late Night Drive", "Morning Coffee", "Salt and Paper"), home.sections[1].items.map { it.title })
        assertEquals("home-page-1", home.continuation)
        assertEquals(listOf("Chill", "Focus", "Workout", "Folk", "Pop"), vm.explorePage.value!!.moodAndGenres.map { it.title })
        assertEquals(setOf("kh-tides001", "kh-salt0002"), vm.quickPicks.value!!.map { it.id }.toSet())
        // Forgotten favourites come back as an empty list, not null, for this small history.
        assertEquals(emptyList<Any>(), vm.forgottenFavorites.value)
    }

    @Test fun refreshBuildsForgottenFavoritesPastFiftyRecords() {
        // Fifty rows by one topic uploader still give no favourites on the first load, as the
        // assertion below shows.
        history(*Array(50) { song("f$it", "Nora Vale - Topic") })
        val vm = loadedMusic()
        assertEquals(setOf("nv-harbor01", "nv-static02"), vm.quickPicks.value!!.map { it.id }.toSet())
        assertEquals(emptyList<Any>(), vm.forgottenFavorites.value)
        // Adds a 51st ordinary row and a short one. Every favourite asserted below starts with f,
        // so the short x never appears.
        history(song("f50", "Nora Vale - Topic"), song("x", "Nora Vale - Topic", short = true))
        vm.refreshData(RuntimeEnvironment.getApplication())
        await { !vm.isRefreshing.value }
        val favorites = vm.forgottenFavorites.value!!
        // Ten distinct ids. Each item carries the uploader as its only artist, with a null id, the
        // stored duration of 200 and a watch endpoint on the same id.
        assertEquals(10, favorites.map { it.id }.toSet().size)
        val first = favorites.first()
        assertEquals(listOf(Artist("Nora Vale - Topic", null)), first.artists)
        assertEquals(200 to WatchEndpoint(first.id), first.duration to first.endpoint)
        assertTrue(favorites.all { it.id.startsWith("f") })
    }

    @Test fun scrollingToTheEndLoadsTheNextPageOnce() {
        val vm = loadedMusic()
        // Two scrolls to index 0 before the page arrives must still fetch the next page only once.
        // The continuation moves to home-page-2, and exactly two sections are appended.
        vm.onHomePageScrolled(0)
        vm.onHomePageScrolled(0)
        await { vm.homePage.value!!.continuation == "home-page-2" }
        settle()
        val sections = listOf("New albums", "Mixed for you", "Listen again", "Artists you like")
        assertEquals(sections, vm.homePage.value!!.sections.map { it.title })
        // The settle after index 5 checks that no request starts. Index 6 then fetches the final
        // page, whose null continuation ends paging while the chips stay at three.
        vm.onHomePageScrolled(5)
        settle()
        assertEquals(sections, vm.homePage.value!!.sections.map { it.title })
        vm.onHomePageScrolled(6)
        await { vm.homePage.value!!.continuation == null }
        assertEquals(sections + "From the archive", vm.homePage.value!!.sections.map { it.title })
        assertEquals(3, vm.homePage.value!!.chips!!.size)
    }

    @Test fun failedAlbumKeepsPreviousDataAndSetsMessage() {
        val vm = AlbumViewModel()
        vm.loadAlbum("MPREb_tidal")
        await { !vm.isLoading.value }
        val loaded = vm.albumData.value
        vm.loadAlbum("MPREb_unknown")
        await { !vm.isLoading.value }
        // The 404 sets errorMessage, and the album from the first, successful load is kept.
        assertEquals("HTTP 404: Unknown id: MPREb_unknown", vm.errorMessage.value)
        assertEquals(loaded, vm.albumData.value)
        assertEquals("Tidal", loaded.album?.title)
    }
}
