// Stand-in for media3's MediaItem, PlaybackParameters, Format, AudioAttributes and BasePlayer (whose window here holds a wrapped player).
package androidx.media3.common

data class MediaItem(val mediaId: String)

data class PlaybackParameters(@JvmField val speed: Float)

class Format(@JvmField val subsampleOffsetUs: Long) {
    companion object {
        const val OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE
    }
}

class AudioAttributes(val usage: Int)

abstract class BasePlayer : Player {
    @JvmField var window: Any? = null
}
