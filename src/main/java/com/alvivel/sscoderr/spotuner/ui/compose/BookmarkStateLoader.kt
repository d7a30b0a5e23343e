/*
 * Looks up whether a local clone of the playlist exists, keyed by its title and its first song's
 * id, and stores the answer in isBookmarked.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

class BookmarkStateLoader(
    private val playlist: PlaylistItem,
    private val songs: List<SongItem>,
    private val isBookmarked: MutableState<Boolean>,
) {
    /**
     * Needs a non-empty songs list, because first() throws NoSuchElementException otherwise.
     */
    suspend operator fun invoke() {
        // Check whether this playlist has already been cloned locally
        isBookmarked.value = isPlaylistAlreadyCloned(
            playlist.title,
            songs.first().id
        )
    }
}
