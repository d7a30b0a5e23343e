/*
 * Pairs a playlist's header, null until one loads, with its songs.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

data class PlaylistData(
    val playlist: PlaylistItem?,
    val songs: List<SongItem>
)
