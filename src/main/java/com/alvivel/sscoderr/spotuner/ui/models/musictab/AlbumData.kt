/*
 * Holds one album's details, its song list and its other versions together.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.SongItem

data class AlbumData(
    val album: AlbumItem?,
    val songs: List<SongItem>,
    val otherVersions: List<AlbumItem>
)
