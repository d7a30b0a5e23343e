package com.alvivel.sscoderr.spotuner

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.musicapi.MusicApiServer

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun playAllFromTheAlbumQueuesTheSongsAndPlaysTheFirst() {
        val server = MusicApiServer().start()
        val updates = UpdateHost(createTempDir()).apply { publish(1, "") }
        try {
            System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
            DatabaseHolder.initializeDatabase(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.navController.navigate(R.id.openAlbum, Bundle().apply { putString("albumId", "MPREb_nightlines") })
            val playAll = (1..600).firstNotNullOfOrNull {
                shadowOf(Looper.getMainLooper()).idle()
                views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text == "Play all" }
                    ?: null.also { Thread.sleep(10) }
            } ?: fail("no Play all") as Nothing
            generateSequence(playAll) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val streams = PlayingQueue.getStreams()
            assertEquals(listOf("Harbor Lights", "Static Hearts", "Lantern"), streams.map { it.title })
            assertEquals(R.id.playerFragment, activity.navController.currentDestination?.id)
            val fragment = activity.supportFragmentManager.fragments.single() as PlayerFragment
            val player = fragment.exoPlayer!!
            assertEquals(streams.map { it.url!!.substringAfterLast("=") }, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            assertEquals(0 to 0L, player.currentMediaItemIndex to player.currentPosition)
            assertTrue(player.isPlaying)
            val binding = FragmentPlayerBinding.bind(fragment.requireView())
            assertEquals("Harbor Lights", binding.titleTextView.text)
            assertEquals(OnlinePlayerService::class.java.name, shadowOf(activity.application).nextStartedService.component?.className)
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { binding.player.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(View.INVISIBLE, binding.player.getChildAt(0).visibility)
        } finally {
            updates.close()
            server.stop()
        }
    }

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
