/*
 * Builds lazy layout content from a state holder, chosen by an integer kind. Kind 0 treats the
 * scope as a grid and emits one cell per browse item, with BrowseScreenItems of kind 0 drawing
 * each cell. Any other kind treats the scope as a list and emits a playlist header, then a section
 * title and one row per song. The caller must pass the scope and state types that match the kind,
 * or the casts throw.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alvivel.sscoderr.spotuner.ui.models.musictab.PlaylistData
import com.torsanix.innertube.models.YTItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope

// Lazy content builders: kind 0 fills the browse grid, other kinds fill the playlist column.
class BrowseScreenContent(
    private val kind: Int,
    private val context: Context,
    private val itemsState: MutableState<*>,
) : (Any) -> Unit {
    override operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                scope as LazyGridScope
                @Suppress("UNCHECKED_CAST")
                val items = itemsState.value as List<YTItem>?
                val content = BrowseScreenItems(items!!, context, 0)
                // Requests items.size cells, and each cell index goes straight to content, so
                // indices 0 until size map to list positions; items must be non-null here.
                scope.items(items.size) { index -> content(index) }
            }
            else -> {
                scope as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val state = itemsState as State<PlaylistData>
                scope.item {
                    PlaylistHeader(state.value, context)
                }
                // The header above is emitted even for an empty playlist, but the title and rows
                // are skipped.
                if (state.value.songs.isNotEmpty()) {
                    scope.item {
                        SongsSectionTitle()
                    }
                    // Captured once so the row lambdas index the same list whose size was given to
                    // items.
                    val songs = state.value.songs
                    scope.items(songs.size) { index ->
                        PlaylistSongItem(songs[index], context, state.value)
                    }
                }
            }
        }
    }
}
