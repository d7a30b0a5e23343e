/*
 * Lazy-list extensions that add one filter chip per chip/label pair and one song row per song. The
 * chip selection lives with the caller: each chip compares its key with currentValue and reports
 * the new choice through onValueUpdate, storing nothing here. Song rows either write the tapped
 * song into the shared selectedSong state or start playback of that song alone.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.pages.HomePage

/**
 * In each pair, first is the key matched against currentValue and second is the label. Duplicate
 * keys would show several chips as selected at once.
 */
fun LazyListScope.chipsRowItems(
    chips: List<Pair<HomePage.Chip, String>>,
    currentValue: HomePage.Chip?,
    onValueUpdate: (HomePage.Chip?) -> Unit,
) {
    items(chips) { item ->
        FilterChip(
            selected = item.first == currentValue,
            // Clicking the selected chip clears the selection
            onClick = {
                onValueUpdate(if (item.first != currentValue) item.first else null)
            },
            label = {
                Box(
                    modifier = Modifier.wrapContentWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // An empty label shows as "UNKNOWN"; "rock" shows as "ROCK".
                    Text(text = item.second.ifEmpty { "Unknown" }.uppercase())
                }
            },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = MaterialTheme.colorScheme.primary,
                selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                labelColor = MaterialTheme.colorScheme.primary,
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled = true,
                selected = item.first == currentValue,
                borderColor = MaterialTheme.colorScheme.primary,
                selectedBorderColor = MaterialTheme.colorScheme.primary,
            ),
        )
    }
}

fun LazyListScope.songListItems(
    songs: List<SongItem>,
    context: Context,
    selectedSong: MutableState<SongItem?>,
) {
    // The first callback stores the song in selectedSong. The second passes a one-song list with
    // start index 0 and false to navigatePlaylistWithQueue.
    items(songs) { item ->
        PlaylistSongListItem(
            item,
            { selectedSong.value = item },
            { ImageHelper.navigatePlaylistWithQueue(context, listOf(item), 0, false) },
        )
    }
}
