/*
 * Holds one shared composable lambda wrapping MusicScreenScopedContent id 1, which also renders a
 * Retry text.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

object MoodAndGenresScreenSingletons {
    @JvmField
    val retryLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        -2093733006,
        MusicScreenScopedContent.INSTANCE_1,
        false
    )
}
