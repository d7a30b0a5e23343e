/*
 * Exposes four shared composable lambdas wrapping MusicScreenScopedContent ids 2 through 5: a
 * Retry text, a primary Songs heading, an Other versions heading and an icon-and-text play-all
 * row. Each carries its own integer key.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

object OuterTuneAlbumScreenSingletons {
    @JvmField
    val retryLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        439321467,
        MusicScreenScopedContent.INSTANCE_2,
        false
    )

    @JvmField
    val songsHeading: ComposableLambdaImpl = ComposableLambdaImpl(
        -1299832931,
        MusicScreenScopedContent.INSTANCE_3,
        false
    )

    @JvmField
    val otherVersionsHeading: ComposableLambdaImpl = ComposableLambdaImpl(
        1916238548,
        MusicScreenScopedContent.INSTANCE_4,
        false
    )

    @JvmField
    val playAllLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        94172295,
        MusicScreenScopedContent.INSTANCE_5,
        false
    )
}
