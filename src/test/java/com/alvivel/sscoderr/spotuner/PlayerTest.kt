/*
 * Runs the app end to end under Robolectric against a local stub music API server, and reaches the
 * player by opening an album and tapping Play all. Helpers walk the view tree for shown labels and
 * poll the main looper, because network and database work finish on other threads at times the
 * test cannot control. The tests then check that the fragment, PlayingQueue, the playback service
 * and its media session share one ExoPlayer, and that controls, settings, history, comments and
 * dialogs act on that player.
 */
package com.alvivel.sscoderr.spotuner

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.databinding.FragmentAudioPlayerBinding
import com.alvivel.sscoderr.spotuner.databinding.FragmentPlayerBinding
import com.alvivel.sscoderr.spotuner.databinding.PlayerGestureControlsViewBinding
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.services.OnlinePlayerService
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.alvivel.sscoderr.spotuner.ui.fragments.PlayerFragment
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.torsanix.innertube.YouTube
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.musicapi.MusicApiServer

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Started when the test instance is built and stopped in stop(); playAll points the app's base
     * URL at it.
     */
    private val server = MusicApiServer().start()
    /**
     * Publishes version 1 before any activity starts, so the host is already serving when the
     * activity is built.
     */
    private val updates = UpdateHost(createTempDir()).apply { publish(1, "") }
    private lateinit var activity: MainActivity

    /**
     * JUnit runs this after every test, even a failed one, so neither host outlives its test.
     */
    @After fun stop() {
        updates.close()
        server.stop()
    }

    /**
     * Depth-first list of root and all its descendants, with root first; hidden views are
     * included, so callers filter on isShown.
     */
    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls up to 600 times, draining the main looper and then sleeping 10 ms, which gives work on
     * other threads about six seconds of real time before the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /**
     * Takes the first shown TextView whose text equals label exactly, then climbs from it through
     * its parents to the first view with a click listener, itself included; the result is null
     * when no label matches or nothing above the label is clickable.
     */
    private fun shown(root: View, label: String) = views(root).filter { it.isShown && (it as? TextView)?.text?.toString() == label }
        .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /**
     * Waits for a clickable match, clicks it, then drains the looper so the work the click posted
     * runs before the caller goes on.
     */
    private fun tap(root: View, label: String) {
        waitFor { shown(root, label) != null }
        shown(root, label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The base URL property and the database are set before the activity is built, so its start-up
     * requests and queries use them.
     */
    private fun playAll(): PlayerFragment {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
        DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.openAlbum, Bundle().apply { putString("albumId", "MPREb_nightlines") })
        tap(activity.window.decorView, "Play all")
        // single() throws unless the activity's manager holds exactly one fragment, so this also
        // checks that the player is the only fragment there.
        return activity.supportFragmentManager.fragments.single() as PlayerFragment
    }

    @Test
    fun playAllPlaysTheAlbumOnOnePlayerThatTheSessionWraps() {
        val fragment = playAll()
        val streams = PlayingQueue.getStreams()
        assertEquals(listOf("Harbor Lights", "Static Hearts", "Lantern"), streams.map { it.title })
        assertEquals(R.id.playerFragment, activity.navController.currentDestination?.id)
        val player = fragment.exoPlayer!!
        // Each media id is the part of the stream URL after the last "=", in queue order.
        assertEquals(streams.map { it.url!!.substringAfterLast("=") }, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals(0 to 0L, player.currentMediaItemIndex to player.currentPosition)
        assertTrue(player.isPlaying)
        val binding = FragmentPlayerBinding.bind(fragment.requireView())
        assertEquals("Harbor Lights", binding.titleTextView.text)

        // The intent the app sent to start OnlinePlayerService; building the service from it
        // checks that the service finds the same player.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(OnlinePlayerService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(OnlinePlayerService::class.java, started).create().startCommand(0, 1)
        assertSame(player, service.get().exoPlayer)
        assertSame(player, (service.get().mediaLibrarySession!!.player as BasePlayer).window)

        // A down and an up at (1,1) make one tap; after 400 ms the controls, which are the player
        // view's first child, must be hidden.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { binding.player.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.INVISIBLE, binding.player.getChildAt(0).visibility)

        // Back from the player must stop the service, and after destroy the player no longer
        // advertises a session.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(OnlinePlayerService::class.java.name, shadowOf(activity.application).nextStoppedService.component?.className)
        service.destroy()
        assertFalse(player.canAdvertiseSession())
    }

    @Test
    fun settingsWindowSetsTheSpeedAndTrackSelectionOfThePlayer() {
        val player = playAll().exoPlayer!!
        val controls = activity.findViewById<PlayerControlView>(R.id.exo_controller)
        // Taps a row by its label in the settings popup's list; each tap first waits for the row
        // to appear.
        fun row(label: String) = tap(controls.settingsWindow.contentView as RecyclerView, label)
        controls.settingsButton!!.performClick()
        row("Speed: 1x")
        row("2x")
        assertEquals(2f, player.playbackParameters.speed)
        // Audio is disabled first, so that picking Auto afterwards can be seen to enable it again
        // through an empty disabled set.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        controls.settingsButton!!.performClick()
        row("Audio: Auto")
        row("Auto")
        assertTrue(player.trackSelectionParameters.disabledTrackTypes.isEmpty())
        controls.subtitleButton.performClick()
        row("Off")
        // Off must make the player ignore every text selection flag except SELECTION_FLAG_FORCED.
        assertEquals(C.SELECTION_FLAG_FORCED.inv(), player.trackSelectionParameters.ignoredTextSelectionFlags)
    }

    @Test
    fun playedSongsGoIntoWatchHistoryAndBecomeQuickPicks() {
        val player = playAll().exoPlayer!!
        fun history() = runBlocking { DatabaseHolder.database.watchHistoryDao().getAll() }
        // History trace: [harbor01] after the first song, [harbor01, static02] after the next, and
        // [static02, harbor01] after going back to the first, so replaying a song moves its entry
        // to the end without adding a duplicate.
        waitFor { history().map { it.videoId } == listOf("nv-harbor01") }
        player.seekToNext()
        waitFor { history().map { it.videoId } == listOf("nv-harbor01", "nv-static02") }
        player.seekTo(0, 0)
        waitFor { history().map { it.videoId } == listOf("nv-static02", "nv-harbor01") }
        assertEquals(listOf("Static Hearts", "Harbor Lights"), history().map { it.title })
        assertTrue(history().all { it.isPlayedFromAudioPlayer && it.uploader == "Nora Vale" && it.duration!! > 150 })

        // Two back presses go past the player and the album to the screen that shows Quick picks.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { views().any { it.isShown && (it as? TextView)?.text == "Quick picks" } }
    }

    @Test
    fun repliesShowUnderTheSamePlayerAndTheTitleFollowsThePlayingSong() {
        val fragment = playAll()
        val player = fragment.exoPlayer!!
        val screen = fragment.requireView()
        fun texts() = views(screen).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
        // Text of the first comment row as the view shows it; tapping this row opens its replies.
        val top = "@lena\nThis one never gets old.\n42 likes\n2 replies"
        tap(screen, "Comments")
        tap(screen, top)
        waitFor { texts().containsAll(listOf("@tom\nSame here, on repeat all week.\n3 likes", "@ada\nThe bridge is the best part.\n1 like")) }
        // The replies open inside the player screen while the same player keeps playing the
        // three-song queue.
        assertSame(player, PlayingQueue.player)
        assertTrue(player.isPlaying && PlayingQueue.getStreams().size == 3)
        // The first back closes the replies and shows the comment again; the second closes the
        // comments, leaving no child fragments and the player fragment still in place.
        activity.onBackPressed()
        waitFor { top in texts() }
        activity.onBackPressed()
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
        assertSame(fragment, activity.supportFragmentManager.fragments.single())
        assertSame(player, fragment.exoPlayer)
        // The title view follows the player, so moving to the next item must show the second
        // song's title.
        player.seekToNext()
        assertEquals("Static Hearts", FragmentPlayerBinding.bind(screen).titleTextView.text)
    }

    @Test
    fun playAllStartsAtTheStoredSpeed() {
        // Writes to the default preferences file, whose name is the package name plus
        // "_preferences"; the speed is stored as a string.
        RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", 0).edit().putString("playback_speed", "1.5").commit() }
        assertEquals(1.5f, playAll().exoPlayer!!.playbackParameters.speed)
    }

    @Test
    fun playerButtonsOpenTheirDialogsAndScreens() {
        val fragment = playAll()
        val binding = FragmentPlayerBinding.bind(fragment.requireView())
        // The button puts the activity in picture-in-picture and records it in pipActivity; close
        // then moves the task back and clears the field.
        binding.relPlayerPip.performClick()
        assertTrue(activity.isInPictureInPictureMode)
        assertSame(activity, fragment.pipActivity)
        binding.closeImageView.performClick()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertNull(fragment.pipActivity)

        // Save opens a dialog whose Create playlist entry opens a second dialog; the name goes
        // into the field found by its hint, and the same label confirms it.
        binding.relPlayerSave.performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Create playlist")
        val create = ShadowDialog.getLatestDialog().window!!.decorView
        views(create).filterIsInstance<TextView>().first { it.hint == "Playlist name" }.text = "Night"
        tap(create, "Create playlist")
        // The playlist is written on another thread, so the test polls the database until the name
        // appears.
        waitFor { runBlocking { DatabaseHolder.database.localPlaylistsDao().getAll() }.map { it.playlist.name } == listOf("Night") }

        val description = binding.descriptionLayout.binding
        assertEquals("Harbor Lights", description.playerTitle.text)
        // Each tap on the title row switches the description between VISIBLE and GONE.
        description.playerTitleLayout.performClick()
        assertEquals(View.VISIBLE, description.descLinLayout.visibility)
        description.playerTitleLayout.performClick()
        assertEquals(View.GONE, description.descLinLayout.visibility)
    }

    /**
     * For each layout, the generated bind must return a binding whose root (playerMotionLayout for
     * the player layout) is the inflated view itself.
     */
    @Test
    fun playerBindingsBindTheirLayouts() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val player = inflater.inflate(R.layout.fragment_player, null)
        assertSame(player, FragmentPlayerBinding.bind(player).playerMotionLayout)
        val audio = inflater.inflate(R.layout.fragment_audio_player, null)
        assertSame(audio, FragmentAudioPlayerBinding.bind(audio).root)
        val gestures = inflater.inflate(R.layout.player_gesture_controls_view, null)
        assertSame(gestures, PlayerGestureControlsViewBinding.bind(gestures).root)
    }
}
