/*
 * Renders one entry of a YTItem list by choosing a card composable from the entry's runtime type.
 * Albums and playlists hand the tapped item to the constructor callbacks. Songs get
 * VideoItemAction objects, built from the stored context, for tap and long press. Artists and any
 * other types emit nothing.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.ArtistItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem
import java.util.ArrayList

class HomeItemContent(
    private val items: ArrayList<YTItem>,
    private val onAlbumClick: (AlbumItem) -> Unit,
    private val onPlaylistClick: (PlaylistItem) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws IndexOutOfBoundsException outside 0 until items.size, so callers must
        // take indices from this same list's size, as HomeSectionRow does.
        val item = items[index]
        when (item) {
            is AlbumItem -> AlbumCard(
                albumItem = item,
                onClick = { onAlbumClick(item) },
                onLongPress = null
            )

            is PlaylistItem -> PlaylistCard(
                playlist = item,
                onClick = { onPlaylistClick(item) },
                onLongPress = null
            )

            is SongItem -> QuickPickCard(
                song = item,
                onClick = VideoItemAction(context, item, 4),
                onLongPress = VideoItemAction(context, item, 5),
                modifier = null
            )

            is ArtistItem -> {
                // Artist items are not rendered in this row
            }

            else -> Unit
        }
    }
}
