/*
 * Holds the playlist screen's composable lambdas as static fields built once at class load. Each
 * field pairs its own group key with a shared body object, picked by instance. PlaylistHeader in
 * PlaylistPieces passes clonedMessage and alreadyInLibraryMessage as the text slots of its two
 * dialogs.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Playlist screen pieces: Retry (id 13), the Songs heading (14), Play all (15), Shuffle (16) and
 * OK (17 and 18). clonedMessage and alreadyInLibraryMessage instead use PlaylistCloneMessage for
 * the cloned and already-in-library texts.
 */
object OuterTunePlaylistScreenSingletons {
    @JvmField
    val retryLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        -867569295,
        MusicScreenScopedContent.INSTANCE_13,
        false
    )

    @JvmField
    val songsHeading: ComposableLambdaImpl = ComposableLambdaImpl(
        -835199089,
        MusicScreenScopedContent.INSTANCE_14,
        false
    )

    @JvmField
    val playAllLabel: ComposableLambdaImpl = ComposableLambdaImpl(
        1706147723,
        MusicScreenScopedContent.INSTANCE_15,
        false
    )

    @JvmField
    val shuffleLabel: ComposableLambdaImpl = ComposableLambdaImpl(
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

    /**
     * Unlike the fields that take a MusicScreenScopedContent body, this body is invoked as
     * (composer, changed) with no scope argument, so it only fits slots that pass none.
     */
    @JvmField
    val clonedMessage: ComposableLambdaImpl = ComposableLambdaImpl(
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
    val alreadyInLibraryMessage: ComposableLambdaImpl = ComposableLambdaImpl(
        606195095,
        PlaylistCloneMessage.INSTANCE_1,
        false
    )
}
