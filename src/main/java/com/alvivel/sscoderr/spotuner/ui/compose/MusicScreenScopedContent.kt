/*
 * Implements many small composable bodies inside one three-argument function type, choosing the
 * body by the classId stored in each instance. The companion holds one shared instance per id, and
 * the screen singleton objects wrap those instances in ComposableLambdaImpl, so invoke receives a
 * scope, a composer and a changed mask. Each body first checks whether it may skip, and otherwise
 * emits text, spacers, icon rows or a centered progress box through the composer it was handed.
 * Two bodies build a vector icon on first use and keep it in a static field that later calls read
 * back, so that field is state shared by every caller.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Stack
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.work.WorkInfo
import coil3.util.LifecyclesKt
import coil3.util.MimeTypeMap
import com.alvivel.sscoderr.spotuner.R
import kotlin.jvm.internal.Lambda

/**
 * Arity 3 matches Function3, so an instance can serve as a composable body that takes a scope
 * parameter; classId is a val fixed at construction, so a given instance always renders the same
 * body.
 */
class MusicScreenScopedContent(
    arity: Int,
    // Selects which composable body invoke() renders.
    @JvmField val classId: Int
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Nineteen shared instances, ids 0 through 18, all of arity 3; the number suffix equals the
     * classId, and the unsuffixed INSTANCE carries id 0. Reusing these instead of constructing new
     * ones keeps the when in invoke as the single place that decides what each id draws.
     */
    companion object {
        @JvmField
        val INSTANCE = MusicScreenScopedContent(3, 0)

        @JvmField
        val INSTANCE_1 = MusicScreenScopedContent(3, 1)

        @JvmField
        val INSTANCE_2 = MusicScreenScopedContent(3, 2)

        @JvmField
        val INSTANCE_3 = MusicScreenScopedContent(3, 3)

        @JvmField
        val INSTANCE_4 = MusicScreenScopedContent(3, 4)

        @JvmField
        val INSTANCE_5 = MusicScreenScopedContent(3, 5)

        @JvmField
        val INSTANCE_6 = MusicScreenScopedContent(3, 6)

        @JvmField
        val INSTANCE_7 = MusicScreenScopedContent(3, 7)

        @JvmField
        val INSTANCE_8 = MusicScreenScopedContent(3, 8)

        @JvmField
        val INSTANCE_9 = MusicScreenScopedContent(3, 9)

        @JvmField
        val INSTANCE_10 = MusicScreenScopedContent(3, 10)

        @JvmField
        val INSTANCE_11 = MusicScreenScopedContent(3, 11)

        @JvmField
        val INSTANCE_12 = MusicScreenScopedContent(3, 12)

        @JvmField
        val INSTANCE_13 = MusicScreenScopedContent(3, 13)

        @JvmField
        val INSTANCE_14 = MusicScreenScopedContent(3, 14)

        @JvmField
        val INSTANCE_15 = MusicScreenScopedContent(3, 15)

        @JvmField
        val INSTANCE_16 = MusicScreenScopedContent(3, 16)

        @JvmField
        val INSTANCE_17 = MusicScreenScopedContent(3, 17)

        @JvmField
        val INSTANCE_18 = MusicScreenScopedContent(3, 18)
    }

    /**
     * The scope arrives first, then the composer, then the changed mask, so every branch reads p2
     * and p3 and returns Unit after either skipping or emitting its content.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Computed on every call, but only branches 10 and 11 read it, as the base of their Box
        // modifiers: 10 adds padding of 16 and 11 sets a height of 200.
        val element = SizeKt.FillWholeMaxWidth
        // The empty modifier that branches 3 to 9, 12 and 14 to 16 extend with padding, size,
        // width or height calls.
        val companion = Modifier.Companion
        // Both values are assigned inside whichever branch runs, so each branch does its own casts
        // from p2 and p3.
        val composer: ComposerImpl
        val changed: Int
        // Ids map to bodies as follows: 0, 1, 2 and 13 draw Retry text; 3 and 14 a bold primary
        // Songs heading; 4 an Other versions heading; 5, 12 and 15 a play-all icon row; 6 to 9 a
        // 24-high spacer; 10 and 11 a centered progress box; 16 a shuffle icon row; 17 and every
        // other value, including 18, an OK text.
        when (classId) {
            0 -> {
                // A p2 that is not a ComposerImpl, or a p3 that is null or not a Number, makes
                // these casts throw before anything is drawn; every branch below casts the same
                // way.
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                // 0x51 is 81. With changed = 16 the masked value is 16, so the body skips when the
                // composer reports skipping; changed = 18 also masks to 16 because bit 1 lies
                // outside the mask; changed = 17 masks to 17 and always renders. When
                // composer.skipping is false the body renders whatever the mask holds. Every
                // branch in this when uses the same test.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // skipToGroupEnd keeps what this body emitted last time instead of emitting it
                    // again.
                    composer.skipToGroupEnd()
                } else {
                    // Passes only the literal Retry and the composer; every other argument is
                    // null, zero or false.
                    TextKt.Text__4IGK_g(
                        "Retry",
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
                // Unit is returned whether the body skipped or drew, matching the Unit result of a
                // composable lambda.
                return Unit
            }

            // Identical to branch 0; MoodAndGenresScreenSingletons wraps this id.
            1 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Retry",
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

            // Same output as branch 0. The OuterTuneAlbum singleton retryLabel refers to id 2.
            2 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Retry",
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

            // Songs heading: reads headlineSmall from the current typography and primary from the
            // current colour scheme, so it follows whatever theme is provided above it, sets bold
            // weight, and passes 8 as the second value of a two-value padding on the empty
            // modifier.
            3 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headlineSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall
                    val weight = FontWeight.Bold
                    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    TextKt.Text__4IGK_g(
                        "Songs",
                        SizeKt.`padding_VpY3zN4$default`(companion, 0.0f, 8f, 1),
                        primary,
                        0L,
                        null,
                        weight,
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
                        headlineSmall,
                        composer,
                        196662,
                        0,
                        65496
                    )
                }
                return Unit
            }

            // Other versions heading: same bold headlineSmall text and padding as branch 3, but it
            // does not read the colour scheme and passes 0L where branch 3 passes the primary
            // colour.
            4 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headlineSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall
                    val weight = FontWeight.Bold
                    TextKt.Text__4IGK_g(
                        "Other versions",
                        SizeKt.`padding_VpY3zN4$default`(companion, 0.0f, 8f, 1),
                        0L,
                        0L,
                        null,
                        weight,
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
                        headlineSmall,
                        composer,
                        196662,
                        0,
                        65500
                    )
                }
                return Unit
            }

            // Play-all row laid out in order: an 18-square play icon with no content description,
            // an 8-wide spacer, then the play_all string resource as text. Branch 15 draws the
            // same row but gives the icon a content description.
            5 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon comes from LifecyclesKt.getPlayArrow(), while branch 12 reads and
                    // fills LifecyclesKt._playArrow itself.
                    IconKt.Icon_ww6aTOc(
                        LifecyclesKt.getPlayArrow(),
                        null,
                        SizeKt.size_3ABfNKs(companion, 18f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    SizeKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(companion, 8f)
                    )
                    // stringResource resolves R.string.play_all for the current configuration on
                    // each composition.
                    TextKt.Text__4IGK_g(
                        stringResource(R.string.play_all, composer),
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
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }

            // Branches 6 through 9 each emit only a Spacer 24 high on the empty modifier;
            // OuterTuneHomeScreenSingletons wraps all four under separate keys.
            6 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SizeKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(companion, 24f)
                    )
                }
                return Unit
            }

            // Same 24-high spacer as branch 6.
            7 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SizeKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(companion, 24f)
                    )
                }
                return Unit
            }

            8 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SizeKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(companion, 24f)
                    )
                }
                return Unit
            }

            9 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SizeKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(companion, 24f)
                    )
                }
                return Unit
            }

            10 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Centered Box holding a progress indicator.
                    val modifier = SizeKt.padding_3ABfNKs(element, 16f)
                    // Box measure policy that centres the child; the false argument corresponds to
                    // Box's propagateMinConstraints.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before startReusableNode opens the node, then written into it by the
                    // setters below.
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    // materializeModifier resolves the padded full-width modifier against this
                    // composer, giving the value later stored through SetModifier.
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // On first composition a new node is created from ComposeUiNode's constructor;
                    // on recomposition useNode takes the existing node, so the setters below
                    // update it in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each set_impl call pairs a value with a ComposeUiNode setter: the measure
                    // policy first, then the resolved composition locals.
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The hash is written on insertion, and on recomposition only when the
                    // remembered value differs from compoundKeyHash; for an unchanged hash the
                    // write is skipped.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Emitted between startReusableNode and end, so the progress indicator becomes
                    // the Box's only child.
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    // end(true) closes the node that startReusableNode opened; anything emitted
                    // after it would no longer be a child of this Box.
                    composer.end(true)
                }
                return Unit
            }

            // Same node sequence as branch 10, step for step; only the modifier differs, a height
            // of 200 on the full-width base in place of padding 16.
            11 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Centered Box holding a progress indicator.
                    val modifier = SizeKt.height_3ABfNKs(element, 200f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.end(true)
                }
                return Unit
            }

            // Play-all row with a 16-square icon, a 4-wide spacer and labelMedium text, smaller
            // than branches 5 and 15, which use 18 and 8. Both the icon description and the text
            // are the play_all string.
            12 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The play icon is built once and cached.
                    var vector = LifecyclesKt._playArrow
                    // Only a call that finds _playArrow null builds the vector; it is then stored
                    // back, and later calls go straight to Icon with the stored value.
                    if (vector == null) {
                        val builder = ImageVector.Builder("Filled.PlayArrow", false)
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        // The path traces a triangle: start at (8, 5), move 14 down to (8, 19),
                        // then 11 right and 7 up to (19, 12), and Close returns to (8, 5).
                        list.add(PathNode.MoveTo(8.0f, 5.0f))
                        list.add(PathNode.RelativeVerticalTo(14.0f))
                        list.add(PathNode.RelativeLineTo(11.0f, -7.0f))
                        list.add(PathNode.Close)
                        // The node list is added as a single path before build() produces the
                        // immutable vector that gets cached.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, color)
                        vector = builder.build()
                        LifecyclesKt._playArrow = vector
                    }
                    IconKt.Icon_ww6aTOc(
                        vector,
                        stringResource(R.string.play_all, composer),
                        SizeKt.size_3ABfNKs(companion, 16f),
                        0L,
                        composer,
                        384,
                        8
                    )
                    SizeKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(companion, 4f)
                    )
                    // labelMedium is read from the current typography here, where branches 5 and
                    // 15 pass no style.
                    TextKt.Text__4IGK_g(
                        stringResource(R.string.play_all, composer),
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
                        (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
            }

            // Another Retry text, identical to branch 0.
            13 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Retry",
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

            // Same Songs heading as branch 3, argument for argument.
            14 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headlineSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall
                    val weight = FontWeight.Bold
                    val primary = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    TextKt.Text__4IGK_g(
                        "Songs",
                        SizeKt.`padding_VpY3zN4$default`(companion, 0.0f, 8f, 1),
                        primary,
                        0L,
                        null,
                        weight,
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
                        headlineSmall,
                        composer,
                        196662,
                        0,
                        65496
                    )
                }
                return Unit
            }

            // Same row as branch 5 except the icon also gets the play_all string as its content
            // description.
            15 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(
                        LifecyclesKt.getPlayArrow(),
                        stringResource(R.string.play_all, composer),
                        SizeKt.size_3ABfNKs(companion, 18f),
                        0L,
                        composer,
                        384,
                        8
                    )
                    SizeKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(companion, 8f)
                    )
                    TextKt.Text__4IGK_g(
                        stringResource(R.string.play_all, composer),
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
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }

            // Shuffle row: an 18-square shuffle icon described by the shuffle string, an 8-wide
            // spacer, then the shuffle string as text.
            16 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The shuffle icon is built once and cached.
                    var vector = MimeTypeMap._shuffle
                    // Built only while MimeTypeMap._shuffle is null; the finished vector is stored
                    // there and reused by later calls.
                    if (vector == null) {
                        val builder = ImageVector.Builder("Rounded.Shuffle", false)
                        val color = SolidColor(Color.Black)
                        // The path has three closed subpaths, each starting with moveTo and ending
                        // with close; each one ends back at its own start point, as the traces
                        // below show.
                        val stack = Stack(2)
                        // First subpath: from (10.59, 9.17) a line to (6.12, 4.7), two rounded
                        // corners to (4.71, 4.7) then (4.71, 6.11), a relative line to (9.17,
                        // 10.57), and a step of 1.42, -1.4 back to (10.59, 9.17).
                        stack.moveTo(10.59f, 9.17f)
                        stack.lineTo(6.12f, 4.7f)
                        stack.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        stack.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        stack.lineToRelative(4.46f, 4.46f)
                        stack.lineToRelative(1.42f, -1.4f)
                        stack.close()
                        // Second subpath starts at (15.35, 4.85), steps to (16.54, 6.04), then
                        // lines to the absolute points (4.7, 17.88) and (17.96, 7.46) with rounded
                        // turns in between.
                        stack.moveTo(15.35f, 4.85f)
                        stack.lineToRelative(1.19f, 1.19f)
                        stack.lineTo(4.7f, 17.88f)
                        stack.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        stack.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        stack.lineTo(17.96f, 7.46f)
                        stack.lineToRelative(1.19f, 1.19f)
                        stack.curveToRelative(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.36f)
                        stack.lineTo(20.0f, 4.5f)
                        stack.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                        // backing is the same list passed to addPath below, so each node added to
                        // it directly becomes part of the icon path in the position where it is
                        // added.
                        val backing = stack.backing
                        // The preceding curve ends at (19.5, 4.0); this step moves 3.79 left to
                        // (15.71, 4.0), and the next curve ends 0.85 lower and 0.36 further left
                        // at (15.35, 4.85), the subpath's start.
                        backing.add(PathNode.RelativeHorizontalTo(-3.79f))
                        stack.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.36f, 0.85f)
                        stack.close()
                        // Third subpath: from (14.83, 13.41) through (13.42, 14.82), (16.55,
                        // 17.95) and (15.35, 19.15), then a curve to (15.71, 20.0) before the
                        // horizontal step.
                        stack.moveTo(14.83f, 13.41f)
                        stack.lineToRelative(-1.41f, 1.41f)
                        stack.lineToRelative(3.13f, 3.13f)
                        stack.lineToRelative(-1.2f, 1.2f)
                        stack.curveToRelative(-0.31f, 0.31f, -0.09f, 0.85f, 0.36f, 0.85f)
                        // 3.79 right to (19.5, 20.0); the curve after it reaches (20.0, 19.5), the
                        // vertical step goes up to (20.0, 15.71), and the next curve ends at
                        // (19.15, 15.36).
                        backing.add(PathNode.RelativeHorizontalTo(3.79f))
                        stack.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                        backing.add(PathNode.RelativeVerticalTo(-3.79f))
                        stack.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                        // The last two relative lines pass (17.96, 16.55) and return to (14.83,
                        // 13.41), where close ends the subpath.
                        stack.lineToRelative(-1.19f, 1.19f)
                        stack.lineToRelative(-3.13f, -3.14f)
                        stack.close()
                        // All three subpaths are added as one path, so they share the single black
                        // SolidColor.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, backing, color)
                        vector = builder.build()
                        MimeTypeMap._shuffle = vector
                    }
                    // Icon and text both use the shuffle string, read through stringResource
                    // twice.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        stringResource(R.string.shuffle, composer),
                        SizeKt.size_3ABfNKs(companion, 18f),
                        0L,
                        composer,
                        384,
                        8
                    )
                    SizeKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(companion, 8f)
                    )
                    TextKt.Text__4IGK_g(
                        stringResource(R.string.shuffle, composer),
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
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }

            // OK text, identical to the else branch below.
            17 -> {
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "OK",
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

            else -> {
                // Reached for id 18 and for any classId outside 0 to 17, including negative
                // values, so an unexpected id still draws OK text rather than failing.
                composer = p2 as ComposerImpl
                changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "OK",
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
