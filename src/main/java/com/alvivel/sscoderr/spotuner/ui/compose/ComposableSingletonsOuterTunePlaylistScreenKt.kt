package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Playlist screen pieces: Retry (id 13), the Songs heading (14), Play all (15), Shuffle (16) and
 * OK (17 and 18). lambda_6 and lambda_8 instead use the two-argument class for the cloned and
 * already-in-library messages.
 */
object `ComposableSingletons$OuterTunePlaylistScreenKt` {
    @JvmField
    val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
        -867569295,
        MusicScreenScopedContent.INSTANCE_13,
        false
    )

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
        -835199089,
        MusicScreenScopedContent.INSTANCE_14,
        false
    )

    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
        1706147723,
        MusicScreenScopedContent.INSTANCE_15,
        false
    )

    @JvmField
    val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
        34230601,
        MusicScreenScopedContent.INSTANCE_16,
        false
    )

    @JvmField
    val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(
        682062937,
        MusicScreenScopedContent.INSTANCE_17,
        false
    )

    @JvmField
    val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(
        847120878,
        PlaylistCloneMessage.INSTANCE,
        false
    )

    @JvmField
    val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(
        899303746,
        MusicScreenScopedContent.INSTANCE_18,
        false
    )

    @JvmField
    val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(
        606195095,
        PlaylistCloneMessage.INSTANCE_1,
        false
    )
}
