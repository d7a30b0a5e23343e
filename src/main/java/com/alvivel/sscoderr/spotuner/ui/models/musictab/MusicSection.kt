/*
 * One titled row of the music tab; every list defaults to empty, so a section can be built with
 * only the kinds of items it holds.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

data class MusicSection(
    val title: String,
    val songs: List<SongItem> = emptyList(),
    val albums: List<AlbumItem> = emptyList(),
    val playlists: List<PlaylistItem> = emptyList(),
    val moodAndGenres: List<MoodAndGenresPlaylistItem> = emptyList()
)
