/*
 * Base media library service that holds the player, its session and the current video id, and can
 * store the player's position for that video in the database. Subclasses fill exoPlayer and
 * videoId, and saveWatchPosition does nothing until both are set. onDestroy runs WorkerTask1 with
 * this service, while the companion's static helpers let outside code reach the private
 * saveWatchPosition and super.onDestroy.
 */
package com.alvivel.sscoderr.spotuner.services

import android.os.Handler
import android.os.Looper
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.work.WorkerTask1
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody

abstract class AbstractPlayerService : MediaLibraryService(), MediaLibrarySession.Callback {
    var notificationProvider: Any? = null
    val watchPositionTimer = MultipartBody.Builder(null)
    val handler = Handler(Looper.getMainLooper())
    var exoPlayer: ExoPlayer? = null
    var mediaLibrarySession: MediaLibrarySession? = null
    var videoId: String? = null

    private fun saveWatchPosition() {
        val id = videoId ?: return
        // Media3 reports the current position in milliseconds; a null player skips the save.
        val position = exoPlayer?.getCurrentPosition() ?: return
        // runBlocking makes the calling thread wait until the insert finishes on the IO
        // dispatcher, so a call from the main thread holds the UI for the write.
        runBlocking(Dispatchers.IO) { DatabaseHolder.database.watchPositionDao().insert(WatchPosition(id, position)) }
    }

    override fun onDestroy() = WorkerTask1(this, 12).run()

    /**
     * super.onDestroy cannot be called from another class, so this wrapper exposes it to
     * superOnDestroyOf.
     */
    private fun superOnDestroy() = super.onDestroy()

    /**
     * Delegation forwards every Player call to the wrapped player, and the init block also assigns
     * that player to window.
     */
    class MediaSessionForwarder(player: Player) : BasePlayer(), Player by player {
        init {
            window = player
        }
    }

    companion object {
        @JvmStatic
        fun saveWatchPositionOf(service: AbstractPlayerService) = service.saveWatchPosition()

        @JvmStatic
        fun superOnDestroyOf(service: AbstractPlayerService) = service.superOnDestroy()
    }
}
