/*
 * Lays out one home page section as a horizontally scrolling LazyRow with 16.dp side padding and
 * 12.dp gaps. Each cell is delegated to HomeItemContent, which picks the card by item type.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.YTItem
import com.torsanix.innertube.pages.HomePage

class HomeSectionRow(
    private val section: HomePage.Section,
    private val onAlbumClick: (AlbumItem) -> Unit,
    private val onPlaylistClick: (PlaylistItem) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // section.items is copied into an ArrayList because HomeItemContent takes that type.
            // The copy is rebuilt whenever the row content runs again, and its size sets the index
            // range, so every index passed on is valid.
            val sectionItems = ArrayList<YTItem>(section.items)
            items(sectionItems.size) { index ->
                HomeItemContent(sectionItems, onAlbumClick, onPlaylistClick, context)(this, index)
            }
        }
    }
}
