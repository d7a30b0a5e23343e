// Stand-in for media3's ExoPlayer: a player keeping its position and state, playing nothing.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player

interface ExoPlayer : Player {
    class Builder(context: Context) {
        fun build(): ExoPlayer = ExoPlayerImpl()
    }
}

private class ExoPlayerImpl : BasePlayer(), ExoPlayer {
    private var position = 0L
    private var state = Player.STATE_READY
    private var released = false

    override fun canAdvertiseSession() = !released
    override fun getCurrentPosition() = position
    override fun seekTo(positionMs: Long) {
        position = positionMs
    }
    override fun getPlaybackState() = state
    override fun stop() {
        state = Player.STATE_IDLE
    }
    override fun release() {
        released = true
        state = Player.STATE_IDLE
    }
}
