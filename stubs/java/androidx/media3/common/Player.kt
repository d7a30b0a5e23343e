// Stand-in for media3's Player and BasePlayer (whose window here holds a wrapped player).
package androidx.media3.common

interface Player {
    fun canAdvertiseSession(): Boolean
    fun getCurrentPosition(): Long
    fun seekTo(positionMs: Long)
    fun getPlaybackState(): Int
    fun stop()
    fun release()

    companion object {
        const val STATE_IDLE = 1
        const val STATE_READY = 3
    }
}

abstract class BasePlayer : Player {
    @JvmField var window: Any? = null
}
