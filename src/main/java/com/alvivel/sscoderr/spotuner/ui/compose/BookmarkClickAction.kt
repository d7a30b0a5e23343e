/*
 * Bookmarks a playlist by cloning it and its songs locally, then sets the bookmark and success
 * flags so the header can show the result.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookmarkClickAction(
    private val scope: CoroutineScope,
    private val playlist: PlaylistItem,
    private val songs: List<SongItem>,
    private val isBookmarked: MutableState<Boolean>,
    private val showBookmarkSuccess: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        clonePlaylistToLocal(playlist, songs)
        // This runs only after clonePlaylistToLocal returns; if it throws, neither flag changes.
        // The launch uses the scope's own context, not the calling coroutine's.
        scope.launch {
            BookmarkSuccessFlash(isBookmarked, showBookmarkSuccess).invoke()
        }
    }
}
