// Stand-in for media3's AnalyticsListener.EventTime and MediaMetricsListener with its bandwidth totals per playback session.
package androidx.media3.exoplayer.analytics

interface AnalyticsListener {
    class EventTime(@JvmField val timeline: Any, @JvmField val mediaPeriodId: Any?)
}

class MediaMetricsListener {
    val sessionManager = PlaybackSessionManager()
    val bandwidthBytes = HashMap<String, Long>()
    val bandwidthTimeMs = HashMap<String, Long>()
}

class PlaybackSessionManager {
    private val sessions = HashMap<Pair<Any, Any>, String>()

    /**
     * Session ids here count up from the map size, but media3 generates random ids.
     */
    fun getSessionForMediaPeriodId(timeline: Any, mediaPeriodId: Any): String =
        sessions.getOrPut(timeline to mediaPeriodId) { "session${sessions.size}" }
}
