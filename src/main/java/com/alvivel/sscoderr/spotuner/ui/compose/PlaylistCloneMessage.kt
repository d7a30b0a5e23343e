/*
 * Renders one of two fixed confirmation texts as a composable body that takes only a composer and
 * a changed mask. invoke picks the text by classId, skips when the changed bits and the composer
 * allow it, and otherwise emits a single Text.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

/**
 * Same scheme as MusicScreenScopedContent, but for bodies of the form (composer,
 * changed) with no scope parameter. Arity 2 matches Function2. classId 0 gives the cloned message,
 * and any other id gives the already-in-library message.
 */
class PlaylistCloneMessage(
    arity: Int,
    // Selects which message invoke() renders.
    @JvmField val classId: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Both instances have arity 2; classId is the only field that differs between them.
     */
    companion object {
        @JvmField
        val INSTANCE = PlaylistCloneMessage(2, 0)

        @JvmField
        val INSTANCE_1 = PlaylistCloneMessage(2, 1)
    }

    /**
     * p1 is the composer and p2 the changed mask, one position earlier than in
     * MusicScreenScopedContent because no scope comes first; a p1 that is not a ComposerImpl, or a
     * p2 that is null or not a Number, makes the casts throw.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val composer: ComposerImpl
        val changed: Int
        when (classId) {
            0 -> {
                composer = p1 as ComposerImpl
                changed = (p2 as Number).toInt()
                // 0xb is 11. With changed = 2 and the composer skipping, the Text is skipped;
                // changed = 3 gives 3 and 11 = 3, not 2, so it renders; changed = 6 gives 6 and 11
                // = 2 and still skips.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Playlist cloned successfully!",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                }
                // Unit is returned on both paths, matching the result of a composable lambda.
                return Unit
            }

            else -> {
                composer = p1 as ComposerImpl
                changed = (p2 as Number).toInt()
                // Same skip test as branch 0, so both messages skip under the same changed values.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Playlist is already in your library!",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    )
                }
                return Unit
            }
        }
    }
}
