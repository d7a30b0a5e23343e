/*
 * Home screen pieces built as small classes with a composable invoke, so callers can hold the
 * captured data and call them later as content. The chip row and the mood row are horizontal lazy
 * rows with 16 dp side padding and 8 dp gaps. The two title classes go through SectionTitle, each
 * with a SectionTitleClick built from its callback. SectionTitleWithPlayAll and
 * ContentNotReadyScreen draw from OuterTuneHomeScreenSingletons.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel
import com.torsanix.innertube.pages.HomePage
import com.torsanix.innertube.pages.MoodAndGenres

class HomeQuickPickChips(
    private val chips: List<HomePage.Chip>,
    private val selectedChip: MutableState<HomePage.Chip?>,
    private val viewModel: MusicViewModel,
) {
    @Composable
    operator fun invoke() {
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip is paired with its title for display. The selected chip is read from
            // selectedChip during composition, and a tap goes to viewModel.toggleChip.
            chipsRowItems(chips.map { it to it.title }, selectedChip.value, viewModel::toggleChip)
        }
    }
}

class HomeMoodAndGenresTitle(private val onClick: () -> Unit) {
    /**
     * The heading text is fixed, and the click callback is wrapped in SectionTitleClick before it
     * reaches SectionTitle.
     */
    @Composable
    operator fun invoke() = SectionTitle("Mood & genres", SectionTitleClick(onClick))
}

class HomeSectionTitle(private val section: HomePage.Section, private val onClick: () -> Unit) {
    /**
     * Shows the section's own title, with the same click wrapping.
     */
    @Composable
    operator fun invoke() = SectionTitle(section.title, SectionTitleClick(onClick))
}

class HomeMoodRow(private val items: List<MoodAndGenres.Item>, private val context: Context) {
    @Composable
    operator fun invoke() {
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One outlined button per mood item; a tap calls openMoodItem with the captured
            // context.
            items(items) { item -> OutlinedButton(onClick = { openMoodItem(context, item) }) { Text(item.title) } }
        }
    }
}

/**
 * clickable is applied after padding, so the 16 dp and 8 dp margins are not part of the tap area.
 */
@Composable
private fun SectionTitle(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * $composer and $changed are accepted but not read; the title takes all the width the play-all
 * button leaves.
 */
@Composable
fun SectionTitleWithPlayAll(title: String, onPlayAllClick: () -> Unit, modifier: Modifier, `$composer`: Composer, `$changed`: Int) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        // The button label comes from the shared playAllLabel lambda.
        TextButton(onClick = onPlayAllClick, content = OuterTuneHomeScreenSingletons.playAllLabel)
    }
}

/**
 * Renders the shared tallLoadingIndicator composable.
 */
@Composable
fun ContentNotReadyScreen() = OuterTuneHomeScreenSingletons.tallLoadingIndicator()
