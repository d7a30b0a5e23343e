package com.alvivel.sscoderr.spotuner.ui.models.musictab

import android.os.Looper
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.Artist
import com.torsanix.innertube.models.PlaylistItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.musicapi.MusicApiServer

@RunWith(RobolectricTestRunner::class)
class MusicApiTest {
    private lateinit var server: MusicApiServer

    @Before fun startServer() {
        server = MusicApiServer().start()
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
    }

    @After fun stopServer() = server.stop()

    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test fun albumLoadsSongsAndOtherVersions() {
        val vm = AlbumViewModel()
        vm.loadAlbum("MPREb_nightlines")
        await { !vm.isLoading.value }
        val data = vm.albumData.value
        assertEquals(AlbumItem("MPREb_nightlines", "OLAK5uy_nightlines", "Night Lines", listOf(Artist("Nora Vale", "UCnoravale")), 2019, ""), data.album)
        assertEquals(listOf("Harbor Lights", "Static Hearts", "Lantern"), data.songs.map { it.title })
        val lantern = data.songs[2]
        assertEquals(listOf("Nora Vale", "Ada Sun"), lantern.artists.map { it.name })
        assertEquals("Night Lines" to 168, lantern.album?.name to lantern.duration)
        assertEquals(listOf("Night Lines (Deluxe)"), data.otherVersions.map { it.title })
        assertEquals(null, vm.errorMessage.value)
    }

    @Test fun failedAlbumKeepsPreviousDataAndSetsMessage() {
        val vm = AlbumViewModel()
        vm.loadAlbum("MPREb_tidal")
        await { !vm.isLoading.value }
        val loaded = vm.albumData.value
        vm.loadAlbum("MPREb_unknown")
        await { !vm.isLoading.value }
        assertEquals("HTTP 404: Unknown id: MPREb_unknown", vm.errorMessage.value)
        assertEquals(loaded, vm.albumData.value)
        assertEquals("Tidal", loaded.album?.title)
    }

    @Test fun playlistLoadsAndUnknownOneFails() {
        val vm = OnlinePlaylistViewModel()
        vm.loadPlaylist("PLlatenight")
        await { !vm.isLoading.value }
        val data = vm.playlistData.value
        assertEquals(PlaylistItem("PLlatenight", "Late Night Drive", Artist("Nora Vale", "UCnoravale"), "4 songs", ""), data.playlist)
        assertEquals(listOf("nv-harbor01", "kh-tides001", "as-quiet003", "mb-northst2"), data.songs.map { it.id })
        vm.loadPlaylist("PLmissing")
        await { !vm.isLoading.value }
        assertTrue(vm.errorMessage.value!!.startsWith("HTTP 404"))
        assertEquals(data, vm.playlistData.value)
    }

    @Test fun browseFlattensSections() {
        val vm = BrowseViewModel()
        vm.loadBrowseData(null, "FEmusic_moods_and_genres_category", "mood-focus")
        await { !vm.isLoading.value }
        assertEquals(listOf("PLdeepfocus", "PLmorning", "MPREb_solstice"), vm.items.value!!.map { (it as? AlbumItem)?.browseId ?: it.id })
        assertEquals(listOf("Deep Focus", "Morning Coffee", "Solstice"), vm.items.value!!.map { it.title })
    }

    @Test fun moodAndGenresLoadOnCreation() {
        val vm = MoodAndGenresViewModel()
        await { !vm.isLoading.value }
        assertEquals(null, vm.errorMessage.value)
        val sections = vm.moodAndGenres.value!!
        assertEquals(listOf("Moods & moments", "Genres"), sections.map { it.title })
        assertEquals(listOf("Chill", "Focus", "Workout"), sections[0].items.map { it.title })
        assertEquals("genre-folk", sections[1].items[0].endpoint.params)
    }
}
