/*
 * Holds one shared composable lambda wrapping MusicScreenScopedContent id 0, which renders a Retry
 * text.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

object BrowseScreenSingletons {
    @JvmField
    val retryLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        -1616428514,
        MusicScreenScopedContent.INSTANCE,
        false
    )
}
