/*
 * Drives session task objects against a real ExoPlayer, reached through PlayerWrapper,
 * MediaLibrarySessionImpl and MediaSessionStub, and checks the playlist, position and replies they
 * produce. A ControllerInfo must be registered with the stub's connectedControllersManager before
 * tasks act for it. Its callback appends each reply's sequence number and result code to results.
 * playlist() joins the media ids, so each edit is checked as one string.
 */
package androidx.media3.session

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTasksTest {
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    private val wrapper = PlayerWrapper(player)
    private val impl = MediaLibrarySessionImpl(wrapper)
    private val stub = MediaSessionStub(impl)
    private val results = ArrayList<Pair<Int, Int>>()
    private val controller = MediaSession.ControllerInfo("app") { seq, result -> results += seq to result.resultCode }

    private fun items(vararg ids: String) = ids.map(::MediaItem)
    private fun playlist() = (0 until player.mediaItemCount).joinToString("") { player.getMediaItemAt(it).mediaId }

    @Test
    fun tasksChangeThePlaylistAtIndexesCorrectedForTheController() {
        // Registered with no session or player commands, so this controller lacks
        // COMMAND_GET_TIMELINE.
        stub.connectedControllersManager.addController(controller, emptySet(), emptySet())
        // Start index 1 makes "b" the current item; the asserts show that tasks for this
        // controller add this current index to the index they are given.
        player.setMediaItems(items("a", "b", "c", "d", "e"), 1, 0)
        // Index 1 plus current index 1 removes "c", which sits at index 2.
        MediaItemIndexTask(stub, 1, 0).run(wrapper, controller)
        assertEquals("abde", playlist())
        MediaItemIndexTask(stub, 0, 3).run(wrapper, controller, items("x"))
        assertEquals("axde", playlist())
        // The range 1 to 2, shifted by 1, covers only "d".
        MediaItemRangeTask(stub, 1, 2).run(wrapper, controller)
        assertEquals("axe", playlist())
        MediaItemIndexTask(stub, 1, 2).run(wrapper, controller, items("y", "z"))
        assertEquals("axyze", playlist())
        // Seeks to index 2 + 1 = 3, the item "z", at 5000 ms.
        IndexAndPositionCallback(2, 5000L, stub).run(wrapper, controller)
        assertEquals(3 to 5000L, player.currentMediaItemIndex to player.currentPosition)
        // With C.INDEX_UNSET the list becomes just "q", and the check expects index 3 and 5000 ms
        // to carry over.
        IndexAndPositionCallback(C.INDEX_UNSET, 0L, ImmutableList.of(MediaItem("q"))).run(impl, controller, 1)
        assertEquals(Triple("q", 3, 5000L), Triple(playlist(), player.currentMediaItemIndex, player.currentPosition))
        PositionTask(7000L, MediaItem("w")).run(impl, controller, 2)
        assertEquals(Triple("w", 0, 7000L), Triple(playlist(), player.currentMediaItemIndex, player.currentPosition))
        SetValueTask(0, ImmutableList.of(MediaItem("v")), true).run(impl, controller, 3)
        assertEquals(Triple("v", 0, 0L), Triple(playlist(), player.currentMediaItemIndex, player.currentPosition))

        val timelineController = MediaSession.ControllerInfo("ui") { _, _ -> }
        // This controller holds COMMAND_GET_TIMELINE, so the next task uses index 1 unshifted and
        // removes "b" rather than "c".
        stub.connectedControllersManager.addController(timelineController, emptySet(), setOf(Player.COMMAND_GET_TIMELINE))
        player.setMediaItems(items("a", "b", "c"), 1, 0)
        MediaItemIndexTask(stub, 1, 0).run(wrapper, timelineController)
        assertEquals("ac", playlist())
    }

    @Test
    fun controllerWithoutThePermissionIsDeniedWithItsSequenceNumber() {
        val manager = stub.connectedControllersManager
        var ran = 0
        val task = object : MediaSessionStub.SessionTask {
            // Returns ran and then increments it, so ran counts how often a runner actually
            // invokes the task.
            override fun run(librarySessionImpl: MediaLibrarySessionImpl, controllerInfo: MediaSession.ControllerInfo, seq: Int): Any = ran++
        }
        // The controller is not registered yet, so the runner sends no reply and does not run the
        // task.
        SessionCommandTaskRunner(stub, controller, null, 4, 40010, task, impl).run()
        assertTrue(results.isEmpty())
        // From here the controller is allowed session command 40010 and COMMAND_GET_TIMELINE only.
        manager.addController(controller, setOf(SessionCommand(40010)), setOf(Player.COMMAND_GET_TIMELINE))
        // An explicit SessionCommand(50000) outside the allowed set is denied under sequence 5,
        // and code 50000 without a command object is denied the same way.
        SessionCommandTaskRunner(stub, controller, SessionCommand(50000), 5, 0, task, impl).run()
        SessionCommandTaskRunner(stub, controller, null, 6, 50000, task, impl).run()
        // Player command 27 is not among the granted commands, so sequence 7 is denied.
        PlayerCommandTaskRunner(stub, controller, 27, 7, impl, task).run()
        assertEquals(listOf(5 to SessionResult.RESULT_ERROR_PERMISSION_DENIED, 6 to SessionResult.RESULT_ERROR_PERMISSION_DENIED,
            7 to SessionResult.RESULT_ERROR_PERMISSION_DENIED), results)
        assertEquals(0, ran)
        SessionCommandTaskRunner(stub, controller, null, 8, 40010, task, impl).run()
        PlayerCommandTaskRunner(stub, controller, Player.COMMAND_GET_TIMELINE, 9, impl, task).run()
        // Each of the two granted runs invokes the task once.
        assertEquals(2, ran)
    }

    @Test
    fun searchIsAnsweredNotSupportedAndPlayerActionsReachThePlayer() {
        stub.connectedControllersManager.addController(controller, emptySet(), setOf(Player.COMMAND_GET_TIMELINE))
        // Both ids answer through a Future whose SessionResult carries RESULT_ERROR_NOT_SUPPORTED.
        for (id in listOf(10, 3)) {
            val result = StatelessCallback(id).run(impl, controller, 1) as java.util.concurrent.Future<*>
            assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, (result.get() as SessionResult).resultCode)
        }
        player.setMediaItems(items("a", "b"), 0, 0)
        StatelessCallback(4).run(wrapper, controller, items("c"))
        assertEquals("abc", playlist())
        // Callbacks 7 then 1, applied from position 0, leave the player at 15000 ms.
        StatelessCallback(7).accept(wrapper)
        StatelessCallback(1).accept(wrapper)
        assertEquals(15_000L, player.currentPosition)
        StatelessCallback(2).accept(wrapper)
        assertEquals(1 to 0L, player.currentMediaItemIndex to player.currentPosition)
        StatelessCallback(6).accept(wrapper)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        StatelessCallback(5).accept(wrapper)
        assertEquals(0, player.mediaItemCount)
    }
}
