/*
 * Starts a background check of whether the playlist is already bookmarked, and BookmarkStateLoader
 * writes the answer into the shared isBookmarked state.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarkCheckEffect(
    private val songs: List<SongItem>,
    private val scope: CoroutineScope,
    private val playlist: PlaylistItem,
    private val isBookmarked: MutableState<Boolean>,
) {
    operator fun invoke() {
        // The loader reads songs.first(), which throws on an empty list, so an empty list skips
        // the check and leaves isBookmarked as it was.
        if (songs.isNotEmpty()) {
            scope.launch(Dispatchers.IO) {
                BookmarkStateLoader(playlist, songs, isBookmarked).invoke()
            }
        }
    }
}
