package com.alvivel.sscoderr.spotuner.util

import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import java.util.Collections

object PlayingQueue {
    private val queue = Collections.synchronizedList(mutableListOf<StreamItem>())

    fun getStreams(): List<StreamItem> = queue.toList()

    fun setStreams(streams: List<StreamItem>) {
        queue.clear()
        queue.addAll(streams)
    }

    fun clear() = queue.clear()
}
