// Stand-in for media3's ExoPlayer: a player keeping a real playlist, current item, position, play state and speed, telling its listeners of item transitions, playing no audio.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

interface ExoPlayer : Player {
    class Builder(context: Context) {
        fun build(): ExoPlayer = ExoPlayerImpl()
    }
}

private class ExoPlayerImpl : BasePlayer(), ExoPlayer {
    private val items = ArrayList<MediaItem>()
    private var index = 0
    private var position = 0L
    private var playWhenReady = false
    private var state = Player.STATE_IDLE
    private var released = false
    private var volume = 15
    private var audioAttributes: AudioAttributes? = null
    private var trackSelectionParameters = TrackSelectionParameters()
    private var playbackParameters = PlaybackParameters(1f)
    private val listeners = ArrayList<Player.Listener>()

    override fun addListener(listener: Player.Listener) {
        listeners += listener
    }

    private fun transition(reason: Int) = listeners.forEach { it.onMediaItemTransition(items.getOrNull(index), reason) }

    override fun isCommandAvailable(command: Int) = !released
    override fun getTrackSelectionParameters() = trackSelectionParameters
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        trackSelectionParameters = parameters
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        items.clear()
        items.addAll(mediaItems)
        index = if (startIndex == C.INDEX_UNSET) 0 else startIndex
        position = if (startPositionMs == C.TIME_UNSET) 0 else startPositionMs
        transition(Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        items.addAll(index, mediaItems)
        if (items.size > mediaItems.size && index <= this.index) this.index += mediaItems.size
    }

    /**
     * Tells no listener here; media3 reports an item transition when the current item is removed.
     */
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        items.subList(fromIndex, toIndex).clear()
        if (index >= toIndex) index -= toIndex - fromIndex
        else if (index >= fromIndex) {
            index = fromIndex.coerceAtMost(maxOf(items.size - 1, 0))
            position = 0
        }
    }

    override fun getMediaItemCount() = items.size
    override fun getMediaItemAt(index: Int) = items[index]
    override fun getCurrentMediaItemIndex() = index
    override fun getCurrentPosition() = position

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        val changed = index != mediaItemIndex
        index = mediaItemIndex
        position = if (positionMs == C.TIME_UNSET) 0 else positionMs
        if (changed) transition(Player.MEDIA_ITEM_TRANSITION_REASON_SEEK)
    }

    override fun seekForward() {
        // Adds 15 s with no clamp; ExoPlayer stops at the item's duration.
        position += 15_000
    }

    override fun seekToNext() {
        if (index < items.size - 1) seekTo(index + 1, 0)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    override fun isPlaying() = playWhenReady && state == Player.STATE_READY
    override fun getPlaybackState() = state
    override fun getPlaybackParameters() = playbackParameters

    override fun setPlaybackSpeed(speed: Float) {
        playbackParameters = PlaybackParameters(speed)
    }

    override fun prepare() {
        // Goes straight to ready; ExoPlayer buffers first, and on an empty playlist it ends, where
        // this stays idle.
        if (!released && items.isNotEmpty()) state = Player.STATE_READY
    }

    override fun stop() {
        state = Player.STATE_IDLE
    }

    override fun release() {
        released = true
        state = Player.STATE_IDLE
    }

    override fun canAdvertiseSession() = !released
    override fun getDeviceVolume() = volume

    override fun decreaseDeviceVolume() {
        // Lowers only this in-memory counter; ExoPlayer adjusts the device's stream volume through
        // the system audio service.
        if (volume > 0) volume--
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        this.audioAttributes = audioAttributes
    }
}
