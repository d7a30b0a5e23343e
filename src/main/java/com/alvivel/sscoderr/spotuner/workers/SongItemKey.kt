package com.alvivel.sscoderr.spotuner.workers

import com.torsanix.innertube.models.SongItem

// Item key of the song rows: the song's id.
class SongItemKey(private val items: List<Any?>, classId: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = (items[index] as SongItem).id
}
