package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.Composable
import com.torsanix.innertube.pages.MoodAndGenres

// Item content of the mood and genres list: one section per entry.
class MoodAndGenresScreenItems(
    private val moodAndGenresList: List<MoodAndGenres>,
    private val itemsPerRow: Int,
    private val onItemClick: (MoodAndGenres.Item) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within the list; every section gets the same itemsPerRow and click
        // handler.
        val moodAndGenres = moodAndGenresList[index]
        MoodAndGenresSection(
            moodAndGenres,
            itemsPerRow,
            onItemClick,
        )
    }
}
