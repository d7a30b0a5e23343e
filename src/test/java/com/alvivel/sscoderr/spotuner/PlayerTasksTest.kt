/*
 * Exercises player parts under Robolectric with the main looper paused, so delayed posts run only
 * when idleFor moves virtual time forward, and each timing assertion is exact. The service test
 * fills PlayingQueue and the database first, because OnlinePlayerService takes the queue's player
 * on start and writes the watch position on destroy. The gesture, countdown, picture-in-picture
 * and kill checks call their classes and tasks directly, without building a full screen.
 */
package com.alvivel.sscoderr.spotuner

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.WorkerTask1
import androidx.work.WorkerTask2
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.databinding.FragmentPlayerBinding
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.services.AbstractPlayerService
import com.alvivel.sscoderr.spotuner.services.OnlinePlayerService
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
import okio.Utf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class PlayerTasksTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, already taken
     * through create, start and resume by setup().
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Moves the paused main looper's clock forward by the given milliseconds and runs each task
     * that falls due, with no real waiting.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun serviceRetriesItsSessionAndTearsDownOnDestroy() {
        DatabaseHolder.initializeDatabase(activity)
        Utf8.initialize(activity)
        PlayingQueue.setStreams(listOf(StreamItem("/watch?v=v0"), StreamItem("/watch?v=v1")))
        PlayingQueue.updateCurrent("v1")
        val player = PlayingQueue.playOn(ExoPlayer.Builder(activity).build())
        // Flags 0 and start id 1; the service must pick up the player that playOn returned, as the
        // assertSame below checks.
        val controller = Robolectric.buildService(OnlinePlayerService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        assertSame(player, service.exoPlayer)
        // Index 1 is the v1 stream, so destroy must save this 42 000 ms position under the id v1.
        player.seekTo(1, 42_000)
        val session = service.mediaLibrarySession!!
        assertTrue(session.id.startsWith(OnlinePlayerService::class.java.name + "_"))
        assertSame(player, (session.player as BasePlayer).window)
        // Gives the timer a live value so the checks after destroy can show that it was cleared to
        // null.
        service.watchPositionTimer.parts = Timer()

        // Destroy must save the position, stop the player, release and drop the session, empty the
        // queue, leave the foreground and stop itself, all checked below.
        controller.destroy()
        assertEquals(42_000L, runBlocking { DatabaseHolder.database.watchPositionDao().findById("v1") }?.position)
        assertEquals(Player.STATE_IDLE, player.getPlaybackState())
        assertTrue(session.isReleased)
        assertNull(service.mediaLibrarySession)
        assertNull(service.watchPositionTimer.parts)
        assertTrue(PlayingQueue.getStreams().isEmpty())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Running this task after destroy must not bring a session back, so the null check still
        // holds.
        WorkerTask2(14, service, AbstractPlayerService.MediaSessionForwarder(player)).run()
        assertNull(service.mediaLibrarySession)
    }

    /**
     * Trace: one tap hides the controls within 400 ms; two taps 100 ms apart leave them hidden
     * after 500 ms, so the second tap cancels the pending toggle; a lone tap then shows them
     * again.
     */
    @Test
    fun singleTapTogglesTheControlsUnlessASecondTapFollows() {
        val view = FragmentPlayerBinding.bind(LayoutInflater.from(activity).inflate(R.layout.fragment_player, null)).player
        val controls = view.getChildAt(0)
        val controller = PlayerGestureController(view)
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(400)
        assertEquals(View.INVISIBLE, controls.visibility)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(100)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(500)
        assertEquals(View.INVISIBLE, controls.visibility)
        controller.gestureListener.onSingleTapUp(tap)
        idleFor(400)
        assertEquals(View.VISIBLE, controls.visibility)
    }

    /**
     * The sheet shows the time left as mm:ss: 61 000 ms gives 01:01, one second later 01:00, and
     * after 60 more seconds the time is up and the text is GONE. The countdown from 2 shows the
     * value for each second and runs its callback only after both seconds have passed.
     */
    @Test
    fun sleepTimerAndAutoplayCountDown() {
        val sheet = SleepTimerSheet(activity, SystemClock.elapsedRealtime() + 61_000)
        sheet.updateTimeLeftText()
        assertEquals("01:01", sheet.timeLeft.text.toString())
        idleFor(1000)
        assertEquals("01:00", sheet.timeLeft.text.toString())
        idleFor(60_000)
        assertEquals(View.GONE, sheet.timeLeft.visibility)

        // Captured by the callback; it must still be false at one second and true at two.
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
        // pipActivity is set directly, so the task can run without entering picture-in-picture;
        // running it must move the task back and clear the field.
        val fragment = PlayerFragment().apply { pipActivity = activity }
        WorkerTask1(fragment, 13).run()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertNull(fragment.pipActivity)

        // The text starts shifted by 80 px, and the task must bring it back to 0 within 100 ms of
        // virtual time.
        val text = TextView(activity).apply { translationX = 80f }
        activity.setContentView(text)
        WorkerTask1(text, 16).run()
        idleFor(100)
        assertEquals(0f, text.translationX, 0f)
    }

    /**
     * The BooleanRef decides the outcome: false leaves the activity running, while true finishes
     * it and kills this process, which ShadowProcess records.
     */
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
