/*
 * Supplies the composable for one index of a lazy layout. Kind 0 draws the element as a browse
 * grid item that opens it on click. Every other kind draws it as a quick pick card that plays the
 * song on click and opens its menu on long press. Because the list is untyped, elements must be
 * YTItem for kind 0 and SongItem otherwise.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.runtime.Composable
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem

// Item content for the browse grid (kind 0) and for the quick pick rows (other kinds).
class BrowseScreenItems(
    private val items: List<*>,
    private val context: Context,
    private val kind: Int,
) : (Int) -> Unit {
    @Composable
    override operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as YTItem
                BrowseGridItem(
                    item = item,
                    onClick = { openBrowseItem(context, item) },
                )
            }
            // Kind 1 and the else branch produce the same card with the same callbacks.
            1 -> {
                val song = items[index] as SongItem
                QuickPickCard(
                    song = song,
                    onClick = { playSong(context, song) },
                    onLongPress = { showSongMenu(context, song) },
                )
            }
            else -> {
                val song = items[index] as SongItem
                QuickPickCard(
                    song = song,
                    onClick = { playSong(context, song) },
                    onLongPress = { showSongMenu(context, song) },
                )
            }
        }
    }
}
