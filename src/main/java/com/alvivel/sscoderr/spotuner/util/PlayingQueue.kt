package com.alvivel.sscoderr.spotuner.util

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem

object PlayingQueue {
    private val streams = ArrayList<StreamItem>()
    private var current = 0

    fun setStreams(items: List<StreamItem>) {
        streams.clear()
        streams.addAll(items)
        current = 0
    }

    fun getStreams(): List<StreamItem> = streams.toList()

    fun currentIndex() = current

    fun updateCurrent(videoId: String): Boolean {
        current = streams.indexOfFirst { it.url?.substringAfterLast("=") == videoId }.takeIf { it >= 0 } ?: return false
        return true
    }

    fun playOn(player: ExoPlayer) = player.apply {
        setMediaItems(streams.map { MediaItem(it.url.orEmpty().substringAfterLast("=")) }, current, 0)
        prepare()
        setPlayWhenReady(true)
    }

    fun clear() {
        streams.clear()
        current = 0
    }
}
