package com.alvivel.sscoderr.spotuner.ui.models.musictab

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem as Song

/**
 * Data class to hold all home screen sections
 */
data class HomeData(
    val sections: List<MusicSection?> = emptyList(),
    val quickPicks: List<Song?> = emptyList(),
    val forgottenFavorites: List<Song?> = emptyList(),
    val keepListening: List<Song?> = emptyList(),
    val similarRecommendation: List<Song?> = emptyList(),
    val newReleaseAlbums: List<AlbumItem?> = emptyList(),
    val moodAndGenres: List<MoodAndGenresPlaylistItem?> = emptyList(),
    val charts: List<PlaylistItem?> = emptyList(),
    val recentActivities: List<Song?> = emptyList()
)
