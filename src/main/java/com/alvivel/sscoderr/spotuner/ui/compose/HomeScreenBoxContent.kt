/*
 * Builds the home feed as one vertical LazyColumn and then a pull-to-refresh indicator pinned to
 * the top centre of the enclosing BoxWithConstraints. Each block appears only when its
 * MutableState holds non-null, non-empty data, and these values are read while the list content is
 * built, so changing them triggers recomposition. The order of the item calls fixes the on-screen
 * order: chips, quick picks, mood and genres, forgotten favourites, home page sections, then
 * trailing spacers. The indicator is emitted after the list, so it draws on top of it.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.pages.ExplorePage
import com.torsanix.innertube.pages.HomePage

class HomeScreenBoxContent(
    private val lazyListState: LazyListState,
    private val pullRefreshState: PullToRefreshState,
    private val homePage: MutableState<HomePage?>,
    private val selectedChip: MutableState<HomePage.Chip?>,
    private val viewModel: MusicViewModel,
    private val quickPicks: MutableState<List<SongItem>?>,
    private val context: Context,
    private val explorePage: MutableState<ExplorePage?>,
    private val onMoodAndGenresClick: () -> Unit,
    private val forgottenFavorites: MutableState<List<SongItem>?>,
    private val onAlbumClick: (AlbumItem) -> Unit,
    private val onPlaylistClick: (PlaylistItem) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(lazyColumnBox: BoxWithConstraintsScope) {
        val systemBars = WindowInsets.systemBars
        val density = LocalDensity.current
        // Bottom padding is the system-bar inset converted from pixels to dp, plus a fixed 80.dp,
        // so the last items can scroll clear of the bar. For example, a 48 px inset at density 2.0
        // gives 24.dp + 80.dp = 104.dp.
        val bottomPadding = with(density) { systemBars.getBottom(density).toDp() } + 80.dp

        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(top = 16.dp, bottom = bottomPadding),
            modifier = Modifier.fillMaxSize()
        ) {
            // Chips row
            homePage.value?.chips?.let { chips ->
                if (chips.isNotEmpty()) {
                    item {
                        HomeQuickPickChips(
                            chips = chips,
                            selectedChip = selectedChip,
                            viewModel = viewModel
                        ).invoke()
                    }
                }
            }

            // Quick Picks carousel
            quickPicks.value?.let {
                if (it.isNotEmpty()) {
                    item {
                        // The title and the row take the same third argument as a selector: 0 here
                        // for quick picks and 1 in the forgotten favourites block below. Each of
                        // these blocks ends with a 16.dp spacer.
                        SectionTitleItem(viewModel, context, 0).invoke(LazyItemScopeImpl, currentComposer, 0)
                    }
                    item {
                        QuickPicksRowItem(it, context, 0).invoke(LazyItemScopeImpl, currentComposer, 0)
                    }
                    item { Spacer(Modifier.height(16.dp)) }
                }
            }

            // Mood & Genres
            explorePage.value?.let { ex ->
                if (ex.moodAndGenres.isNotEmpty()) {
                    item {
                        HomeMoodAndGenresTitle(onMoodAndGenresClick).invoke()
                    }
                    item {
                        HomeMoodRow(ex.moodAndGenres, context).invoke()
                    }
                    item { Spacer(Modifier.height(16.dp)) }
                }
            }

            // The lambda parameter shadows the forgottenFavorites property, so inside this block
            // the name refers to the unwrapped non-null list.
            forgottenFavorites.value?.let { forgottenFavorites ->
                if (forgottenFavorites.isNotEmpty()) {
                    item {
                        SectionTitleItem(viewModel, context, 1).invoke(LazyItemScopeImpl, currentComposer, 0)
                    }
                    item {
                        QuickPicksRowItem(forgottenFavorites, context, 1).invoke(LazyItemScopeImpl, currentComposer, 0)
                    }
                    item { Spacer(Modifier.height(16.dp)) }
                }
            }

            // Home page sections
            homePage.value?.sections?.forEach { section ->
                item {
                    HomeSectionTitle(section) {
                        onMoodAndGenresClick()
                    }.invoke()
                }
                // Each section adds three list items (title, horizontal row and spacer), so the
                // item count grows by three per section.
                item {
                    HomeSectionRow(
                        section = section,
                        onAlbumClick = onAlbumClick,
                        onPlaylistClick = onPlaylistClick,
                        context = context
                    ).invoke()
                }
                item { Spacer(Modifier.height(16.dp)) }
            }

            // Continuation hint
            if (homePage.value?.continuation != null && !homePage.value?.sections.isNullOrEmpty()) {
                // The extra space is added only when the home page has both a non-null
                // continuation and at least one section.
                item { Spacer(Modifier.height(24.dp)) }
            }

            // This placeholder shows only while loading and before quickPicks has been set. Once
            // quickPicks holds any list, even an empty one, the spacer is left out.
            if (isLoading.value && quickPicks.value == null) {
                item {
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
        // Pull-refresh indicator
        PullToRefreshDefaults.Indicator(
            state = pullRefreshState,
            isRefreshing = isRefreshing.value,
            modifier = with(lazyColumnBox) { Modifier.align(Alignment.TopCenter) }
        )
    }
}
