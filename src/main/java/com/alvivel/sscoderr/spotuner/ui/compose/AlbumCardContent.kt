/*
 * Draws one album as either a grid card or a list row, chosen by classId, reading cover, title,
 * artists and year from the held AlbumItem. Each call to invoke opens Compose layout nodes by
 * hand: it starts a reusable node, creates it on first insert or reuses it later, sets measure
 * policy, composition locals, key hash and modifier, emits children, then closes the node with
 * end(true). The grid branch nests a column of cover and text inside an outer column, and the list
 * branch nests a text column beside the cover inside a row. Every end call must match a start in
 * reverse order, or the composer's group structure breaks.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.work.WorkInfo

import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.Artist

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Card content for an album: classId 0 draws the grid card (cover on top, title and first artist below),
 * any other value draws the list row (small cover, title, artists and year).
 */
class AlbumCardContent(
    private val album: AlbumItem,
    private val classId: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Runs once per composition of the card content; intValue holds the caller's change bits and
     * composer receives every node and text emitted below.
     */
    override fun invoke(instance: ColumnScope, composer: Composer, intValue: Int): Unit {
        // The cast is needed because the node-building calls below (startReusableNode, useNode,
        // end) are used on ComposerImpl directly.
        val impl = composer as ComposerImpl
        when (classId) {
            0 -> {
                // Masking keeps three bits; for example intValue 0x10 gives 0x10 and skips when
                // the composer is skipping, while 0x11 gives 0x11 and always recomposes. Skipping
                // jumps past the whole card, so nothing below runs.
                if ((intValue and 0x51) == 0x10 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val companion = Modifier.Companion
                    // Padding is applied before fill, so the 12 units of padding sit inside the
                    // full available size.
                    val modifier = SizeKt.padding_3ABfNKs(companion, 12f).then(SizeKt.FillWholeMaxSize)
                    val verticalArrangement = Arrangement.SpaceBetween
                    val horizontal = Alignment.Start
                    // SpaceBetween pushes the cover to the top and the text column to the bottom
                    // of the card.
                    val policy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontal, impl, 6)
                    // The key hash and local scope are read before startReusableNode so they
                    // describe the position of the node about to be opened.
                    val compoundKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalScope()
                    val materializedModifier =
                        Actual_jvmKt.materializeModifier(impl, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused and only its properties are set again.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Each set_impl pairs a value with a node setter; the measure policy, locals
                    // and modifier must all be applied before children are emitted into this node.
                    AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
                    val setResolvedCompositionLocals =
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, localMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash step runs only on first insert or when the remembered value no
                    // longer equals the current compound key hash, avoiding a repeat on each
                    // recomposition.
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(
                            compoundKeyHash,
                            impl,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(impl, materializedModifier, setModifier)
                    // The Android context comes from the composition, so the image request is
                    // built against the host of this composition.
                    val context = impl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val builder = ImageRequest.Builder(context)
                    val item = album
                    // The thumbnail is passed to the request as is, with no null or empty check
                    // here; loading and failure are left to the image loader.
                    builder.data = item.thumbnail
                    val request = builder.build()
                    // The cover spans the full card width at a fixed height of 120, leaving the
                    // rest of the card for the text column.
                    val modifier2 = SizeKt.height_3ABfNKs(SizeKt.FillWholeMaxWidth, 120f)
                    // f is reused: 8 is both the cover's corner radius and the spacer height
                    // below.
                    val f: Float = 8f
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        request,
                        ClipKt.clip(modifier2, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f)),
                        impl
                    )
                    // The weighted modifier makes the inner text column take the height left after
                    // the cover.
                    val weightedModifier = ColumnScopeInstance.weight()
                    val policy1 =
                        ColumnKt.columnMeasurePolicy(Arrangement.Center, horizontal, impl, 6)
                    val compoundKeyHash1 = impl.compoundKeyHash
                    val localMap1 = impl.currentCompositionLocalScope()
                    val materializedModifier1 =
                        Actual_jvmKt.materializeModifier(impl, weightedModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy1, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, localMap1, setResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(
                            compoundKeyHash1,
                            impl,
                            compoundKeyHash1,
                            setCompositeKeyHash
                        )
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier1, setModifier)
                    // The 8-unit spacer separates the cover from the title inside the centered
                    // text column.
                    SizeKt.Spacer(impl, SizeKt.height_3ABfNKs(companion, f))
                    val typographyLocal: StaticProvidableCompositionLocal =
                        TypographyKt.LocalTypography
                    val bodyMedium =
                        (impl.consume(typographyLocal) as Typography).bodyMedium
                    val primary = FontWeight.Medium
                    // Following Material3 Text's parameter order, the title is drawn in bodyMedium
                    // with medium weight, at most two lines, with overflow mode 2.
                    TextKt.Text__4IGK_g(
                        item.title,
                        null,
                        0L,
                        0L,
                        null,
                        primary,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        bodyMedium,
                        impl,
                        196608,
                        3120,
                        55262
                    )
                    val firstOrNull: Artist?
                    val artists = item.artists
                    // With null or empty artists the subtitle becomes an empty string, so the card
                    // still emits the second Text and keeps a stable layout.
                    if (artists != null) {
                        firstOrNull = artists.firstOrNull()
                    } else {
                        firstOrNull = null
                    }
                    // The artist line uses the theme's onSurfaceVariant color and bodySmall,
                    // limited to one line.
                    TextKt.Text__4IGK_g(
                        firstOrNull?.name ?: "",
                        null,
                        (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (impl.consume(typographyLocal) as Typography).bodySmall,
                        impl,
                        0,
                        3120,
                        55290
                    )
                    // The first end closes the inner text column and the second closes the outer
                    // column; reversing or dropping one would leave a node open.
                    impl.end(true)
                    impl.end(true)
                }
                return Unit
            }
            else -> {
                // Same change-bit check as the grid branch; when it skips, the list row is not
                // built at all.
                if ((intValue and 0x51) == 0x10 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val companion = Modifier.Companion
                    val f: Float = 12f
                    // The row fills the width with 12 units of padding all round; its height comes
                    // from its children.
                    val modifier = SizeKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, f)
                    val vertical = Alignment.CenterVertically
                    // Children line up from the start and are centered vertically, so the 56-unit
                    // cover and the text column share a center line.
                    val policy =
                        RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 0x30)
                    val compoundKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalScope()
                    val materializedModifier =
                        Actual_jvmKt.materializeModifier(impl, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, policy, setMeasurePolicy)
                    val setResolvedCompositionLocals =
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, localMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(
                            compoundKeyHash,
                            impl,
                            compoundKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(impl, materializedModifier, setModifier)
                    // As in the grid branch, the image request is built from the composition's
                    // context.
                    val context = impl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val builder = ImageRequest.Builder(context)
                    val item = album
                    builder.data = item.thumbnail
                    // The list cover is a 56 by 56 square with 4-unit rounded corners.
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        builder.build(),
                        ClipKt.clip(
                            SizeKt.size_3ABfNKs(companion, 56f),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                        ),
                        impl
                    )
                    // The spacer reuses f, so the gap between cover and text equals the 12-unit
                    // row padding.
                    SizeKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, f))
                    // Weight lets the text column take all width left after the cover and spacer,
                    // so long titles are cut off rather than pushing the row wider.
                    val weightedModifier = RowScopeInstance.weight()
                    // Top arrangement stacks title, artists and year from the top with no extra
                    // spacing.
                    val policy1 =
                        ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val compoundKeyHash1 = impl.compoundKeyHash
                    val localMap1 = impl.currentCompositionLocalScope()
                    val materializedModifier1 =
                        Actual_jvmKt.materializeModifier(impl, weightedModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy1, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, localMap1, setResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                        WorkInfo.State.EnumUnboxingLocalUtility.m(
                            compoundKeyHash1,
                            impl,
                            compoundKeyHash1,
                            setCompositeKeyHash
                        )
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier1, setModifier)
                    val typographyLocal: StaticProvidableCompositionLocal =
                        TypographyKt.LocalTypography
                    val bodyLarge =
                        (impl.consume(typographyLocal) as Typography).bodyLarge
                    val primary = FontWeight.Medium
                    // The list title uses bodyLarge with medium weight and is limited to one line,
                    // unlike the two-line grid title.
                    TextKt.Text__4IGK_g(
                        item.title,
                        null,
                        0L,
                        0L,
                        null,
                        primary,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        bodyLarge,
                        impl,
                        196608,
                        3120,
                        55262
                    )
                    // The artist text is optional, so it sits in its own replace group; the
                    // composer can then add or drop it between recompositions without shifting the
                    // groups after it.
                    impl.startReplaceGroup(350005532)
                    val artists = item.artists
                    // The line is skipped when artists is null or empty; otherwise names are
                    // joined, so artists named A and B show as "A, B".
                    if (artists != null && artists.isNotEmpty()) {
                        TextKt.Text__4IGK_g(
                            artists.joinToString(", ") { it.name },
                            null,
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            (impl.consume(typographyLocal) as Typography).bodyMedium,
                            impl,
                            0,
                            3120,
                            55290
                        )
                    }
                    // end(false) closes the replace group, not a layout node, so it must not be
                    // end(true).
                    impl.end(false)
                    // The year gets its own replace group for the same reason, keeping it separate
                    // from the artist group.
                    impl.startReplaceGroup(350020300)
                    val year = item.year
                    if (year != null) {
                        // Year is drawn in bodySmall and onSurfaceVariant with the remaining Text
                        // parameters left at their defaults.
                        TextKt.Text__4IGK_g(
                            year.toString(),
                            null,
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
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
                            (impl.consume(typographyLocal) as Typography).bodySmall,
                            impl,
                            0,
                            0,
                            65530
                        )
                    }
                    // Closes the year group, then the text column node, then the row node, in
                    // reverse of the order they were opened.
                    impl.end(false)
                    impl.end(true)
                    impl.end(true)
                }
                // Both branches return Unit after closing every group they opened, or after
                // skipping.
                return Unit
            }
        }
    }
}
