package com.alvivel.sscoderr.spotuner.services

import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.WorkerTask2
import com.alvivel.sscoderr.spotuner.util.PlayingQueue

class OnlinePlayerService : AbstractPlayerService() {
    override fun onCreate() {
        super.onCreate()
        val player = ExoPlayer.Builder(this).build()
        exoPlayer = player
        WorkerTask2(14, this, MediaSessionForwarder(player)).run()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val streams = PlayingQueue.getStreams()
        videoId = streams.getOrNull(PlayingQueue.currentIndex())?.url?.substringAfterLast("=")
        exoPlayer?.let(PlayingQueue::playOn)
        return START_NOT_STICKY
    }
}
