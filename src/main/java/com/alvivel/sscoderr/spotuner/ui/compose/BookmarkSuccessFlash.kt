/*
 * Marks the playlist as bookmarked and raises the success flag in one step.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

class BookmarkSuccessFlash(
    private val isBookmarked: MutableState<Boolean>,
    private val showBookmarkSuccess: MutableState<Boolean>,
) {
    /**
     * Sets both flags to true and never clears either.
     */
    operator fun invoke() {
        isBookmarked.value = true
        showBookmarkSuccess.value = true
    }
}
