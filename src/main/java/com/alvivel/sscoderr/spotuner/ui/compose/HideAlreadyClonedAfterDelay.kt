/*
 * Clears the already-cloned message flag two seconds after it is invoked, suspending the caller
 * meanwhile.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class HideAlreadyClonedAfterDelay(
    private val showAlreadyClonedMessage: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The wait is 2000 ms; if the calling coroutine is cancelled during it, the flag stays
        // true.
        delay(2000)
        showAlreadyClonedMessage.value = false
    }
}
