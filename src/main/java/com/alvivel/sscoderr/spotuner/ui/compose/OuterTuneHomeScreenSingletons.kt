/*
 * Exposes seven shared composable lambdas backed by MusicScreenScopedContent ids 6 through 12,
 * each with its own integer key. lambda_1 to lambda_4 all draw the same 24-high spacer, since ids
 * 6 to 9 share one body. loadingIndicator and tallLoadingIndicator draw a centered progress
 * indicator in a padded full-width box and in a 200-high box, and playAllLabel draws a cached play
 * icon beside label text.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

object OuterTuneHomeScreenSingletons {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
        -827453579,
        MusicScreenScopedContent.INSTANCE_6,
        false
    )

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
        -650670673,
        MusicScreenScopedContent.INSTANCE_7,
        false
    )

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
        -155620685,
        MusicScreenScopedContent.INSTANCE_8,
        false
    )

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
        975374528,
        MusicScreenScopedContent.INSTANCE_9,
        false
    )

    @JvmField
    val loadingIndicator: ComposableLambdaImpl = ComposableLambdaImpl(
        -830704794,
        MusicScreenScopedContent.INSTANCE_10,
        false
    )

    @JvmField
    val tallLoadingIndicator: ComposableLambdaImpl = ComposableLambdaImpl(
        364476495,
        MusicScreenScopedContent.INSTANCE_11,
        false
    )

    @JvmField
    val playAllLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        -169324229,
        MusicScreenScopedContent.INSTANCE_12,
        false
    )
}
