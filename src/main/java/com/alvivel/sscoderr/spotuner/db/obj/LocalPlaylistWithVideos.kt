/*
 * Pairs a local playlist with the list of its video entries.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class LocalPlaylistWithVideos(val playlist: LocalPlaylist, val videos: List<LocalPlaylistItem>)
