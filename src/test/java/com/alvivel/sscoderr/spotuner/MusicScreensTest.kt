/*
 * Exercises MainActivity end to end: each test seeds watch history, launches the activity,
 * navigates or clicks by visible text, and asserts the shown texts, the navigation destination,
 * the playing queue and the database. Network calls go to a local MusicApiServer whose url is set
 * as the YouTube base url property before any launch, and UpdateHost serves from a temporary
 * folder; both are closed after each test. Loading happens off the main thread, so checks go
 * through await, which keeps idling the main looper and polling the shown texts until every
 * expected string appears or the attempts run out.
 */
package com.alvivel.sscoderr.spotuner

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.fragments.CommentsMainFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.PlayerFragment
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.musicapi.MusicApiServer

@RunWith(RobolectricTestRunner::class)
class MusicScreensTest {
    /**
     * TemporaryFolder gives each test a fresh directory for UpdateHost and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: MusicApiServer
    private lateinit var updates: UpdateHost
    private lateinit var activity: MainActivity

    @Before fun start() {
        server = MusicApiServer().start()
        // Set before any launch(), so the activity's requests reach the local server.
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
        updates = UpdateHost(folder.root).apply { publish(1, "") }
    }

    @After fun stop() {
        updates.close()
        server.stop()
    }

    private fun launch(vararg history: String): MainActivity {
        // The database must be initialized before the DAO is used, and rows are inserted before
        // the activity is built so that its first load sees them.
        DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            // Each uploader becomes a history row with id "h<index>" and title "Title <index>";
            // the first is "h0".
            DatabaseHolder.database.watchHistoryDao().insertAll(history.mapIndexed { i, uploader ->
                WatchHistoryItem("h$i", "Title $i", null, uploader, null, null, null, 200, false, true)
            })
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /**
     * Walks depth-first with each parent before its children, returning the root followed by every
     * descendant.
     */
    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts() = views().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /**
     * Works like texts() but is limited to the content frame, or to a given root such as one
     * fragment's view.
     */
    private fun screen(root: View = activity.findViewById(android.R.id.content)) = views(root).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /**
     * Runs up to 600 rounds of idling the main looper and sleeping 10 ms, about six seconds in
     * all, so background loads can post their results; on timeout it fails, listing what was
     * wanted and what was shown.
     */
    private fun await(vararg wanted: String, seen: () -> List<String> = ::texts) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen().containsAll(wanted.toList())) return
            Thread.sleep(10)
        }
        fail("${wanted.toList()} not in ${seen()}")
    }

    /**
     * Takes the first shown view whose text or content description equals label, then climbs to
     * the nearest view, itself included, that has a click listener; first() throws if either is
     * missing.
     */
    private fun clickable(label: String) = views().first { it.isShown && ((it as? TextView)?.text?.toString() == label || it.contentDescription == label) }
        .let { view -> generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() } }

    private fun click(label: String) {
        clickable(label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Valid only from the player screen: it pops the player and waits for the previous screen's
     * texts.
     */
    private fun back(vararg wanted: String) {
        assertEquals(R.id.playerFragment, destination())
        activity.navController.popBackStack()
        await(*wanted)
    }

    private fun destination() = activity.navController.currentDestination?.id

    /**
     * Navigates by action id with the pairs as string arguments, then runs the posted work once.
     */
    private fun open(action: Int, vararg args: Pair<String, String>) {
        activity.navController.navigate(action, Bundle().apply { args.forEach { (k, v) -> putString(k, v) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun queue() = PlayingQueue.getStreams().map { it.title }

    @Test fun homeShowsChipsQuickPicksMoodRowAndSections() {
        launch("Kite Harbor - Topic")
        await("CHILL", "FOCUS", "WORKOUT", "Quick picks", "Mood & genres", "Chill", "Folk", "New albums", "Solstice", "Mixed for you", "Late Night Drive")
        assertTrue(texts().containsAll(listOf("Tides", "Salt and Paper")))
        // "Play all" must be the next shown text after "Quick picks" in tree order.
        assertEquals(texts().indexOf("Quick picks") + 1, texts().indexOf("Play all"))
    }

    @Test fun chipFiltersTheHomeAndClickingItAgainClears() {
        launch()
        await("FOCUS", "New albums")
        click("FOCUS")
        await("Focus playlists", "Quiet albums")
        assertFalse("New albums" in texts())
        // The chip stays selected while its filter is active, and a second click restores the
        // unfiltered sections.
        assertTrue(clickable("FOCUS").isSelected)
        click("FOCUS")
        await("New albums", "Mixed for you")
        assertFalse("Focus playlists" in texts())
    }

    @Test fun playAllPutsTheQuickPicksOnTheQueue() {
        launch("Nora Vale")
        await("Quick picks", "Harbor Lights")
        click("Play all")
        // Compared as a set because the queue's order is not checked here.
        assertEquals(setOf("Harbor Lights", "Static Hearts"), queue().toSet())
    }

    @Test fun homeItemsOpenAlbumPlaylistMoodAndGenresAndBrowse() {
        launch()
        await("Solstice", "Late Night Drive", "Mood & genres")
        click("Solstice")
        assertEquals(R.id.albumFragment, destination())
        await("Songs", "Solstice", "Ember")
        activity.navController.navigateUp()
        await("Late Night Drive")
        click("Late Night Drive")
        assertEquals(R.id.onlinePlaylistFragment, destination())
        await("Play All", "Harbor Lights")
        activity.navController.navigateUp()
        await("Mood & genres")
        click("Mood & genres")
        assertEquals(R.id.moodAndGenresFragment, destination())
        activity.navController.navigateUp()
        await("Workout")
        click("Workout")
        assertEquals(R.id.browseFragment, destination())
        await("Workout", "Run Club")
    }

    @Test fun deviceBackGoesBackOneScreenAndFinishesOnTheMusicTab() {
        launch()
        await("Solstice")
        click("Solstice")
        await("Songs", "Ember")
        click("Ember")
        assertEquals(R.id.playerFragment, destination())
        // Back walks from the player to the album and then to music, and only a back press on the
        // music tab finishes the activity.
        activity.onBackPressed()
        assertEquals(R.id.albumFragment, destination())
        await("Songs", "Ember")
        activity.onBackPressed()
        assertEquals(R.id.musicFragment to false, destination() to activity.isFinishing)
        await("Solstice")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun albumShowsSongsAndOtherVersionsAndUnknownAlbumShowsRetry() {
        launch()
        open(R.id.openAlbum, "albumId" to "MPREb_nightlines")
        await("Night Lines", "Songs", "Harbor Lights", "Static Hearts", "Lantern", "Other versions", "Night Lines (Deluxe)")
        click("Night Lines (Deluxe)")
        await("Encore (Live)")
        click("Play all")
        // The deluxe album's play all queues its four songs in album order, ending with the live
        // encore.
        assertEquals(listOf("Harbor Lights", "Static Hearts", "Lantern", "Encore (Live)"), queue())
        open(R.id.openAlbum, "albumId" to "MPREb_unknown")
        await("Retry")
        assertFalse("Songs" in texts())
    }

    @Test fun playlistPlaysAllOrShuffledAndBookmarkClonesItOnce() {
        launch()
        open(R.id.openOnlinePlaylist, "playlistId" to "PLlatenight")
        val songs = listOf("Harbor Lights", "Tides", "Quiet Hours", "North Street")
        await("Late Night Drive", "Nora Vale", "Play All", "Shuffle", "Songs", *songs.toTypedArray())
        click("Play All")
        assertEquals(songs, queue())
        // Each play opens the player, so back returns to the playlist every time.
        back("Shuffle")
        click("Shuffle")
        assertEquals(songs.toSet(), queue().toSet())
        back("Quiet Hours")
        click("Quiet Hours")
        // Starting from the third song still queues the whole playlist, with current index 2.
        assertEquals(songs to 2, queue() to PlayingQueue.currentIndex())
        back("Late Night Drive")
        click("Clone playlist")
        await("Playlist cloned successfully!")
        val cloned = runBlocking { DatabaseHolder.database.localPlaylistsDao().getAll() }.single()
        assertEquals("Late Night Drive", cloned.playlist.name)
        assertEquals(songs, cloned.videos.map { it.title })
        click("OK")
        // The button now reads "Already cloned", and a second clone is refused, leaving one
        // playlist.
        click("Already cloned")
        await("Playlist is already in your library!")
        assertEquals(1, runBlocking { DatabaseHolder.database.localPlaylistsDao().getAll() }.size)
    }

    @Test fun browseShowsItsGridAndOpensAnItem() {
        launch()
        open(R.id.openBrowse, "browseId" to "FEmusic_moods_and_genres_category", "params" to "mood-focus", "title" to "Focus")
        await("Focus", "Deep Focus", "Morning Coffee", "Solstice", "Ada Sun")
        // All three cells share one width, and two of them together exceed three quarters of the
        // window; in a 1080 px window each cell must be over 405 px.
        val cells = listOf("Deep Focus", "Morning Coffee", "Solstice").map { clickable(it).width }
        assertEquals(List(3) { cells[0] }, cells)
        assertTrue(cells[0] * 2 > activity.window.decorView.width * 3 / 4)
        click("Deep Focus")
        assertEquals(R.id.onlinePlaylistFragment, destination())
        await("Deep Focus", "Ember", "Moss", "Gulls")
    }

    @Test fun moodAndGenresShowsItsSections() {
        launch()
        activity.navController.navigate(R.id.moodAndGenresFragment)
        await("Moods & moments", "Chill", "Focus", "Workout", "Genres", "Folk", "Pop")
        click("Folk")
        assertEquals(R.id.browseFragment, destination())
        await("Folk", "Folk Roots", "Greenhouse", "Paper Maps")
    }

    @Test fun searchShowsResultsKeepsHistoryOpensAnAlbumAndClosesBackToMusic() {
        launch()
        await("Solstice")
        // Expanding the search item and submitting an empty query opens the search screen.
        val search = shadowOf(activity).optionsMenu.getItem(0)
        search.expandActionView()
        activity.searchView.setQuery("", true)
        assertEquals(R.id.searchFragment, destination())
        for ((query, result) in listOf("Nora Vale" to "Night Lines", "Tides" to "Tides")) {
            activity.searchView.setQuery(query, true)
            assertEquals(R.id.searchResultFragment, destination())
            // Results are read through screen(), so text outside the content frame does not count
            // as a match.
            await(result, seen = ::screen)
            assertTrue(views().none { it is ProgressBar && it.isShown })
            activity.onBackPressed()
        }
        await("Nora Vale", "Tides", seen = ::screen)
        assertEquals(setOf("Nora Vale", "Tides"), runBlocking { DatabaseHolder.database.searchHistoryDao().getAll() }.map { it.query }.toSet())
        click("Nora Vale")
        await("Harbor Lights", "Night Lines", seen = ::screen)
        click("Night Lines")
        assertEquals(R.id.albumFragment, destination())
        // Collapsing the search box goes straight from the album to the music tab.
        search.collapseActionView()
        assertEquals(R.id.musicFragment, destination())
        await("Solstice")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun deviceBackOnTheSearchScreenClosesTheBoxAndOnResultsReturnsToTheSearchScreen() {
        launch()
        await("Solstice")
        val search = shadowOf(activity).optionsMenu.getItem(0)
        search.expandActionView()
        activity.onBackPressed()
        assertEquals(R.id.musicFragment to false, destination() to search.isActionViewExpanded)
        search.expandActionView()
        activity.searchView.setQuery("Tides", true)
        await("Tides", seen = ::screen)
        activity.onBackPressed()
        // From results, back returns to the search screen with the box still open; from the search
        // screen, back collapses the box and returns to music.
        assertEquals(R.id.searchFragment to true, destination() to search.isActionViewExpanded)
        await("Tides", seen = ::screen)
        activity.onBackPressed()
        assertEquals(R.id.musicFragment to false, destination() to search.isActionViewExpanded)
        await("Solstice")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun commentsOfThePlayingSongShowTheirCountAnEmptyListOrTheLoadError() {
        launch()
        open(R.id.openAlbum, "albumId" to "MPREb_nightlines")
        await("Play all")
        click("Play all")
        // Clicks Comments, then takes the single child fragment of the single top-level fragment,
        // the PlayerFragment; single() throws unless there is exactly one.
        fun openComments(): CommentsMainFragment {
            click("Comments")
            return (activity.supportFragmentManager.fragments.single() as PlayerFragment).childFragmentManager.fragments.single() as CommentsMainFragment
        }
        val comments = openComments()
        val top = "@lena\nThis one never gets old.\n42 likes\n2 replies"
        await("3 comments", top, "@milo\nSaw this live last summer.\n7 likes", "@kite\nPerfect night drive song.\n2 likes")
        // A nonzero position lets the check show that Scroll to top resets it to 0.
        comments.viewModel._currentCommentsPosition.value = 7
        click("Scroll to top")
        assertEquals(0, comments.viewModel.currentCommentsPosition.value)
        // Switches playback to a video with no comments, so the reopened sheet shows "0 comments".
        ImageHelper.navigateVideo(activity, "tf-moss0002")
        val empty = openComments()
        await("0 comments")
        // The empty sheet shows exactly these texts in tree order, including one blank TextView.
        assertEquals(listOf("Comments", "0 comments", "", "Scroll to top"), screen(empty.requireView()))
        // An id the server does not know makes the sheet show the HTTP 404 error text.
        ImageHelper.navigateVideo(activity, "xx-unknown")
        openComments()
        await("HTTP 404: Unknown id: xx-unknown")
    }
}
