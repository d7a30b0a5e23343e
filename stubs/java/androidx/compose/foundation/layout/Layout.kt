// Stand-in for androidx.compose.foundation.layout: Box, Column, Row and Spacer as frame and linear layouts, with the size and padding modifiers.
package androidx.compose.foundation.layout

import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Arrangement private constructor(internal val gravity: Int, internal val space: Float) {
    companion object {
        val Top = Arrangement(0, 0f)
        val Start = Top
        val Center = Arrangement(android.view.Gravity.CENTER, 0f)
        /**
         * Same as Top here, so children are packed at the start with no gaps; Compose's
         * SpaceBetween spreads the free space between children.
         */
        val SpaceBetween = Top
        fun spacedBy(space: Dp) = Arrangement(0, space.value)
    }
}

class PaddingValues(internal val start: Dp = 0.dp, internal val top: Dp = 0.dp, internal val end: Dp = 0.dp, internal val bottom: Dp = 0.dp)

fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = PaddingValues(horizontal, vertical, horizontal, vertical)

interface BoxScope {
    fun Modifier.align(alignment: Alignment) = with { gravity = alignment.gravity }
}

interface BoxWithConstraintsScope : BoxScope

private object BoxScopeInstance : BoxWithConstraintsScope

interface ColumnScope {
    fun Modifier.weight(weight: Float) = with { this.weight = weight }
}

interface RowScope {
    fun Modifier.weight(weight: Float) = with { this.weight = weight }
}

object ColumnScopeInstance : ColumnScope {
    fun weight() = Modifier.weight(1f)
}

object RowScopeInstance : RowScope {
    fun weight() = Modifier.weight(1f)
}

object WindowInsets {
    /**
     * Always 0 here, whereas Compose reports the real bottom system-bar inset.
     */
    fun getBottom(density: Density) = 0
}

val WindowInsets.systemBars: WindowInsets get() = this

fun Modifier.fillMaxSize() = with { width = -1; height = -1 }
fun Modifier.fillMaxWidth() = with { width = -1 }
fun Modifier.wrapContentWidth() = with { width = -2 }
fun Modifier.height(height: Dp) = with { this.height = px(height.value) }
fun Modifier.width(width: Dp) = with { this.width = px(width.value) }
fun Modifier.size(size: Dp) = width(size).height(size)
fun Modifier.padding(all: Dp) = padding(all, all)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = padding(horizontal, vertical, horizontal, vertical)
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) = with {
    listOf(start, top, end, bottom).forEachIndexed { i, it -> padding[i] += px(it.value) }
}

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.Start, content: BoxScope.() -> Unit = {}) =
    currentComposer.node(BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false), modifier) { BoxScopeInstance.content() }

/**
 * The content gets no constraints here, whereas Compose's BoxWithConstraintsScope exposes the
 * incoming minimum and maximum sizes.
 */
fun BoxWithConstraints(modifier: Modifier = Modifier, content: BoxWithConstraintsScope.() -> Unit) =
    currentComposer.node(MeasurePolicy.Box, modifier) { BoxScopeInstance.content() }

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement = Arrangement.Top,
    horizontalAlignment: Alignment = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = currentComposer.node(ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, null, 0), modifier) { ColumnScopeInstance.content() }

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement = Arrangement.Start,
    verticalAlignment: Alignment = Alignment.Start,
    content: RowScope.() -> Unit,
) = currentComposer.node(RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, null, 0), modifier) { RowScopeInstance.content() }

fun Spacer(modifier: Modifier) = SizeKt.Spacer(currentComposer, modifier)

object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy.box(alignment.gravity)
}

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: ComposerImpl?, changed: Int) =
        MeasurePolicy.linear(true, arrangement.gravity or alignment.gravity, arrangement.space)
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: ComposerImpl?, changed: Int) =
        MeasurePolicy.linear(false, arrangement.gravity or alignment.gravity, arrangement.space)
}

object SizeKt {
    @JvmField
    val FillWholeMaxWidth = Modifier.fillMaxWidth()

    @JvmField
    val FillWholeMaxSize = Modifier.fillMaxSize()

    @JvmStatic
    fun padding_3ABfNKs(modifier: Modifier, all: Float) = modifier.padding(Dp(all))

    @JvmStatic
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

    @JvmStatic
    fun size_3ABfNKs(modifier: Modifier, size: Float) = modifier.size(Dp(size))

    @JvmStatic
    fun height_3ABfNKs(modifier: Modifier, height: Float) = modifier.height(Dp(height))

    @JvmStatic
    fun width_3ABfNKs(modifier: Modifier, width: Float) = modifier.width(Dp(width))

    @JvmStatic
    fun Spacer(composer: ComposerImpl, modifier: Modifier) = composer.leaf(View(composer.context), modifier)
}
