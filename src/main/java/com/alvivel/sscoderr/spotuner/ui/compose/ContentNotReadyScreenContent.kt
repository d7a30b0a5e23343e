/*
 * Composable that just shows ContentNotReadyScreen and adds nothing.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.Composable

@Composable
fun ContentNotReadyScreenContent() {
    ContentNotReadyScreen()
}
