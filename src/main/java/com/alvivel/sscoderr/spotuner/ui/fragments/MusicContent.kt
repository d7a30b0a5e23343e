/*
 * Holds two Compose screens driven by fragment view models. MusicContent collects the home page,
 * quick picks, loading and refreshing flows and starts loading and scroll tracking. It shows a
 * placeholder until homePage or quickPicks arrives, then passes all state and callbacks to
 * HomeScreenBoxContent inside a pull-to-refresh box. MoodAndGenresContent shows the mood list,
 * else the error text, else the same placeholder.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposerAction
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvivel.sscoderr.spotuner.ui.compose.ContentNotReadyScreenContent
import com.alvivel.sscoderr.spotuner.ui.compose.HomeScreenBoxContent
import com.alvivel.sscoderr.spotuner.ui.compose.MoodAndGenresScreenItems
import com.alvivel.sscoderr.spotuner.ui.compose.RefreshMusicData
import com.alvivel.sscoderr.spotuner.ui.compose.collectHomePageScroll
import com.alvivel.sscoderr.spotuner.ui.compose.ensureMusicDataLoaded
import com.alvivel.sscoderr.spotuner.ui.compose.openMoodItem

@Composable
fun MusicContent(fragment: MusicFragment) {
    val viewModel = fragment.viewModel
    val context = LocalContext.current
    val homePage = viewModel.homePage.collectAsState()
    val quickPicks = viewModel.quickPicks.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val lazyListState = rememberLazyListState()
    val pullRefreshState = rememberPullToRefreshState()
    // Both effects are declared before the early return, so loading and scroll collection start
    // even while the placeholder is shown. The first runs once per entry into composition; the
    // second restarts only if lazyListState changes.
    LaunchedEffect(Unit) { ensureMusicDataLoaded(viewModel, context) }
    LaunchedEffect(lazyListState) { collectHomePageScroll(lazyListState, viewModel, homePage) }
    // The placeholder appears only while both are null; one non-null source is enough to draw the
    // home content.
    if (homePage.value == null && quickPicks.value == null) {
        ContentNotReadyScreenContent()
        return
    }
    // Pulling runs RefreshMusicData, and isRefreshing drives the indicator state.
    BoxWithConstraints(Modifier.fillMaxSize().pullToRefresh(isRefreshing.value, pullRefreshState, RefreshMusicData(viewModel, context))) {
        // The block that HomeScreenBoxContent builds is invoked with this box's scope, so it runs
        // inside BoxWithConstraints.
        HomeScreenBoxContent(
            lazyListState, pullRefreshState, homePage, viewModel.selectedChip.collectAsState(), viewModel, quickPicks, context,
            viewModel.explorePage.collectAsState(), MusicFragmentMoodNavigation(fragment), viewModel.forgottenFavorites.collectAsState(),
            { RecomposerAction(18, MusicFragmentItemClick(fragment, 0), it)() },
            { RecomposerAction(19, MusicFragmentItemClick(fragment, 1), it)() }, isLoading, isRefreshing,
        )(this)
    }
}

@Composable
fun MoodAndGenresContent(fragment: MoodAndGenresFragment) {
    val context = LocalContext.current
    val moodAndGenres = fragment.viewModel.moodAndGenres.collectAsState().value
    val errorMessage = fragment.viewModel.errorMessage.collectAsState().value
    when {
        // The list takes priority over an error. The error is plain text with no retry, unlike
        // BrowseScreen.
        moodAndGenres != null -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp)) {
            // One lazy item per entry; each index is drawn by MoodAndGenresScreenItems, and a tap
            // opens that entry through openMoodItem.
            items(moodAndGenres.size) { index -> MoodAndGenresScreenItems(moodAndGenres, 2) { openMoodItem(context, it) }(index) }
        }
        errorMessage != null -> Text(errorMessage)
        else -> ContentNotReadyScreenContent()
    }
}
