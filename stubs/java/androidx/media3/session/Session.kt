// Stand-in for media3's session side: controller info, results, commands, the player wrapper (its LegacyError here the bottom sheet's settle tracker), the session stub with its tasks and the library session impl.
package androidx.media3.session

import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.work.WorkerTask1
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class MediaSession {
    class ControllerInfo(val packageName: String, val controllerCb: ControllerCb) {
        fun interface ControllerCb {
            fun onSessionResult(seq: Int, result: SessionResult)
        }
    }
}

class SessionResult(val resultCode: Int) {
    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_ERROR_PERMISSION_DENIED = -4
        const val RESULT_ERROR_NOT_SUPPORTED = -6
    }
}

data class SessionCommand(val commandCode: Int)

interface IMediaSession {
    fun seekTo(caller: Any?, seq: Int, positionMs: Long)
    fun seekToWithMediaItemIndex(caller: Any?, seq: Int, mediaItemIndex: Int, positionMs: Long)
}

class MediaControllerImplBase(val controllerStub: Any?) {
    interface RemoteSessionTask {
        fun run(iSession: IMediaSession?, seq: Int)
    }
}

class PlayerWrapper(val player: Player) {
    fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) = player.setMediaItems(mediaItems, startIndex, startPositionMs)
    fun addMediaItems(index: Int, mediaItems: List<MediaItem>) = player.addMediaItems(index, mediaItems)
    fun addMediaItems(mediaItems: List<MediaItem>) = player.addMediaItems(player.mediaItemCount, mediaItems)
    fun removeMediaItems(fromIndex: Int, toIndex: Int) = player.removeMediaItems(fromIndex, toIndex)
    fun removeMediaItem(index: Int) = player.removeMediaItems(index, index + 1)
    fun clearMediaItems() = player.removeMediaItems(0, player.mediaItemCount)

    fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        player.addMediaItems(toIndex, mediaItems)
        player.removeMediaItems(fromIndex, toIndex)
    }

    fun replaceMediaItem(index: Int, mediaItem: MediaItem) = replaceMediaItems(index, index + 1, listOf(mediaItem))
    fun getCurrentMediaItemIndex() = player.currentMediaItemIndex
    fun getCurrentPosition() = player.currentPosition
    fun seekTo(mediaItemIndex: Int, positionMs: Long) = player.seekTo(mediaItemIndex, positionMs)
    /**
     * Seeks to position 0, but media3's seekToDefaultPosition uses the item's default position,
     * which can be nonzero, as in live windows.
     */
    fun seekToDefaultPosition(mediaItemIndex: Int) = player.seekTo(mediaItemIndex, 0)
    fun seekToDefaultPosition() = seekToDefaultPosition(player.currentMediaItemIndex)
    fun seekForward() = player.seekForward()
    fun seekToNext() = player.seekToNext()
    fun decreaseDeviceVolume() = player.decreaseDeviceVolume()
    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) = player.setAudioAttributes(audioAttributes, handleAudioFocus)
    fun prepare() = player.prepare()
    fun stop() = player.stop()

    class LegacyError(@JvmField var code: Int, @JvmField val extras: Any?) {
        @JvmField var isFatal = false

        fun continueSettlingToState(state: Int) {
            code = state
            if (!isFatal) {
                isFatal = true
                Handler(Looper.getMainLooper()).postDelayed(WorkerTask1(this, 21), 16)
            }
        }
    }
}

class MediaSessionStub(sessionImpl: MediaLibrarySessionImpl) {
    val connectedControllersManager = BaseUrlExclusionList(sessionImpl)

    /**
     * Adds the current index whenever the controller lacks COMMAND_GET_TIMELINE, but media3 also
     * requires the player itself to have that command before correcting the index.
     */
    fun maybeCorrectMediaItemIndex(controller: MediaSession.ControllerInfo, playerWrapper: PlayerWrapper, index: Int) =
        if (connectedControllersManager.isPlayerCommandAvailable(controller, Player.COMMAND_GET_TIMELINE)) index
        else index + playerWrapper.getCurrentMediaItemIndex()

    interface SessionTask {
        fun run(librarySessionImpl: MediaLibrarySessionImpl, controllerInfo: MediaSession.ControllerInfo, seq: Int): Any
    }

    interface ControllerPlayerTask {
        fun run(playerWrapper: PlayerWrapper, controller: MediaSession.ControllerInfo)
    }

    interface MediaItemPlayerTask {
        fun run(playerWrapper: PlayerWrapper, controller: MediaSession.ControllerInfo, mediaItems: List<MediaItem>)
    }

    companion object {
        @JvmStatic
        fun sendSessionResult(info: MediaSession.ControllerInfo, seq: Int, result: SessionResult) = info.controllerCb.onSessionResult(seq, result)
    }
}

class MediaLibrarySessionImpl(val playerWrapper: PlayerWrapper) {
    /**
     * Sets the items straight on the player, but media3 first passes them through the session
     * callback's onSetMediaItems.
     */
    fun onSetMediaItemsOnHandler(controller: MediaSession.ControllerInfo, mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<SessionResult> {
        playerWrapper.setMediaItems(mediaItems, startIndex, startPositionMs)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    fun resolveControllerInfoForCallback(controller: MediaSession.ControllerInfo) = controller

    fun onSearchOnHandler(browser: MediaSession.ControllerInfo): ListenableFuture<SessionResult> =
        Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
}
