/*
 * Waits 2000 ms, then sets showBookmarkSuccess to false; cancelling the caller during the wait
 * leaves the flag set.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class HideBookmarkSuccessAfterDelay(
    private val showBookmarkSuccess: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        delay(2000)
        showBookmarkSuccess.value = false
    }
}
