/*
 * Process-wide queue of StreamItems with a current index. setStreams replaces the items and
 * restarts at the first one; playOn loads them into an ExoPlayer starting from current and
 * registers a listener. That listener moves current along with the player and writes each newly
 * played item to watch history on Dispatchers.IO. clear drops the items and the player.
 */
package com.alvivel.sscoderr.spotuner.util

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.WatchHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.Utf8

object PlayingQueue {
    private val streams = ArrayList<StreamItem>()
    private var current = 0
    var player: ExoPlayer? = null
        private set

    fun setStreams(items: List<StreamItem>) {
        streams.clear()
        streams.addAll(items)
        current = 0
    }

    fun getStreams(): List<StreamItem> = streams.toList()

    fun currentIndex() = current

    fun updateCurrent(videoId: String): Boolean {
        // Matches on the text after the last "=" in each url, e.g. "watch?v=abc" matches "abc"; an
        // unknown id returns false and leaves current unchanged.
        current = streams.indexOfFirst { it.url?.substringAfterLast("=") == videoId }.takeIf { it >= 0 } ?: return false
        return true
    }

    fun playOn(player: ExoPlayer) = player.apply {
        this@PlayingQueue.player = this
        addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (mediaItem == null || !updateCurrent(mediaItem.mediaId)) return
                val item = streams[current]
                CoroutineScope(Dispatchers.IO).launch {
                    DatabaseHolder.database.watchHistoryDao().insert(WatchHistoryItem(mediaItem.mediaId, item.title, null, item.uploaderName,
                        item.uploaderUrl, item.uploaderAvatar, item.thumbnail, item.duration, false, true))
                }
            }
        })
        // Media ids follow the same after-last-"=" rule, so updateCurrent can map them back; a
        // null url gives an empty id.
        setMediaItems(streams.map { MediaItem(it.url.orEmpty().substringAfterLast("=")) }, current, 0)
        setPlaybackSpeed(Utf8.settings.getString("playback_speed", null)?.toFloat() ?: 1f)
        prepare()
        setPlayWhenReady(true)
    }

    fun clear() {
        streams.clear()
        current = 0
        player = null
    }
}
