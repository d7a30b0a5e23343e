package com.alvivel.sscoderr.spotuner

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.work.WorkerTask1
import androidx.work.WorkerTask2
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.services.AbstractPlayerService
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import com.alvivel.sscoderr.spotuner.ui.fragments.PlayerFragment
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController
import com.alvivel.sscoderr.spotuner.ui.sheets.SleepTimerSheet
import com.alvivel.sscoderr.spotuner.ui.views.AutoplayCountdownView
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.google.common.collect.ImmutableList
import java.time.Duration
import java.util.Timer
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

class TestPlayerService : AbstractPlayerService()

@RunWith(RobolectricTestRunner::class)
class PlayerTasksTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun serviceRetriesItsSessionAndTearsDownOnDestroy() {
        DatabaseHolder.initializeDatabase(activity)
        val controller = Robolectric.buildService(TestPlayerService::class.java).create()
        val service = controller.get()
        val player = ExoPlayer.Builder(service).build().apply { seekTo(0, 42_000) }
        service.exoPlayer = player
        service.videoId = "v1"
        WorkerTask2(14, service, AbstractPlayerService.MediaSessionForwarder(player)).run()
        val session = service.mediaLibrarySession!!
        assertTrue(session.id.startsWith(TestPlayerService::class.java.name + "_"))
        PlayingQueue.setStreams(listOf(StreamItem("/watch?v=v1")))
        service.watchPositionTimer.parts = Timer()

        controller.destroy()
        assertEquals(42_000L, runBlocking { DatabaseHolder.database.watchPositionDao().findById("v1") }?.position)
        assertEquals(Player.STATE_IDLE, player.getPlaybackState())
        assertTrue(session.isReleased)
        assertNull(service.mediaLibrarySession)
        assertNull(service.watchPositionTimer.parts)
        assertTrue(PlayingQueue.getStreams().isEmpty())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)

        WorkerTask2(14, service, AbstractPlayerService.MediaSessionForwarder(player)).run()
        assertNull(service.mediaLibrarySession)
    }

    @Test
    fun singleTapTogglesTheControlsUnlessASecondTapFollows() {
        val calls = ArrayList<String>()
        var visible = false
        val controller = PlayerGestureController(object : PlayerGestureController.Listener {
            override fun isControllerFullyVisible() = visible
            override fun hideController() { calls += "hide" }
            override fun showController() { calls += "show" }
        })
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(400)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(100)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(500)
        visible = true
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(400)
        assertEquals(listOf("show", "hide"), calls)
    }

    @Test
    fun sleepTimerAndAutoplayCountDown() {
        val sheet = SleepTimerSheet(activity, SystemClock.elapsedRealtime() + 61_000)
        sheet.updateTimeLeftText()
        assertEquals("01:01", sheet.timeLeft.text.toString())
        idleFor(1000)
        assertEquals("01:00", sheet.timeLeft.text.toString())
        idleFor(60_000)
        assertEquals(View.GONE, sheet.timeLeft.visibility)

        var ended = false
        val countdown = AutoplayCountdownView(activity, null)
        countdown.startCountdown(2) { ended = true }
        assertEquals("Playing next in 2", countdown.countdownText.text.toString())
        idleFor(1000)
        assertEquals("Playing next in 1", countdown.countdownText.text.toString())
        assertFalse(ended)
        idleFor(1000)
        assertTrue(ended)
    }

    @Test
    fun pipActivityMovesBackOnceAndTextSlidesBack() {
        val fragment = PlayerFragment().apply { pipActivity = activity }
        WorkerTask1(fragment, 13).run()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertNull(fragment.pipActivity)

        val text = TextView(activity).apply { translationX = 80f }
        activity.setContentView(text)
        WorkerTask1(text, 16).run()
        idleFor(100)
        assertEquals(0f, text.translationX, 0f)
    }

    @Test
    fun appKillFinishesAndKillsOnlyWhenFlagged() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        WorkerTask2(16, BooleanRef(), activity).run()
        assertFalse(activity.isFinishing)
        WorkerTask2(16, BooleanRef().apply { element = true }, activity).run()
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
