/*
 * Reports home-page scrolling to the view model, suspending until its coroutine is cancelled.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel
import com.torsanix.innertube.pages.HomePage

suspend fun collectHomePageScroll(lazyListState: LazyListState, viewModel: MusicViewModel, homePage: MutableState<HomePage?>) {
    snapshotFlow {
        Pair(
            lazyListState.firstVisibleItemIndex,
            lazyListState.firstVisibleItemScrollOffset
        )
    }.collect {
        // Any change in index or offset emits, but only the index is sent, so the same index can
        // arrive many times in a row.
        viewModel.onHomePageScrolled(lazyListState.firstVisibleItemIndex)
    }
}
