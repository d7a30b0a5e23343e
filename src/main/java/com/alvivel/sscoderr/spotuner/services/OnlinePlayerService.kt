/*
 * Player service for online playback. On creation it takes PlayingQueue's player and passes a
 * forwarding wrapper to WorkerTask2, and on each start it records the current queue item's video
 * id for position saving.
 */
package com.alvivel.sscoderr.spotuner.services

import android.content.Intent
import androidx.work.WorkerTask2
import com.alvivel.sscoderr.spotuner.util.PlayingQueue

class OnlinePlayerService : AbstractPlayerService() {
    override fun onCreate() {
        super.onCreate()
        // Without a queued player the service keeps exoPlayer null, so saveWatchPosition never
        // stores anything.
        val player = PlayingQueue.player ?: return
        exoPlayer = player
        WorkerTask2(14, this, MediaSessionForwarder(player)).run()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val streams = PlayingQueue.getStreams()
        // getOrNull gives null for an out-of-range index, leaving videoId null; a URL
        // "/watch?v=abc" yields "abc".
        videoId = streams.getOrNull(PlayingQueue.currentIndex())?.url?.substringAfterLast("=")
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start intents arrive.
        return START_NOT_STICKY
    }
}
