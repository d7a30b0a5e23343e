// Stand-in for androidx.compose.foundation.lazy.grid: a vertical grid laying out every item in rows inside a scroll view.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Unlike Compose, whose grid composes only the cells in view, this stub builds every cell at once
 * in rows of the fixed column count, adds 8 dp gaps that Compose does not, and applies only the
 * start and end of contentPadding.
 */
interface LazyGridItemScope

private object LazyGridItemScopeImpl : LazyGridItemScope

interface LazyGridScope {
    fun items(count: Int, itemContent: LazyGridItemScope.(Int) -> Unit)
}

class LazyGridIntervalContent internal constructor() : LazyGridScope {
    internal val intervals = ArrayList<Pair<Int, LazyGridItemScope.(Int) -> Unit>>()
    override fun items(count: Int, itemContent: LazyGridItemScope.(Int) -> Unit) {
        intervals += count to itemContent
    }
}

class GridCells private constructor(internal val count: Int) {
    companion object {
        fun Fixed(count: Int) = GridCells(count)
    }
}

fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, content: LazyGridScope.() -> Unit) {
    val cells = LazyGridIntervalContent().apply(content).intervals.flatMap { (count, itemContent) -> List(count) { i -> { LazyGridItemScopeImpl.itemContent(i) } } }
    val composer = currentComposer
    val padded = Modifier.fillMaxWidth().let { row -> contentPadding?.run { row.padding(start, 0.dp, end, 0.dp) } ?: row }
    composer.node(MeasurePolicy.linear(true, 0, 8f, true), Modifier.fillMaxWidth() then modifier) {
        cells.chunked(columns.count).forEach { row ->
            composer.node(MeasurePolicy.linear(false, 0, 8f), padded) {
                row.forEach { cell -> composer.node(MeasurePolicy.Box, Modifier.with { weight = 1f; width = 0 }) { cell() } }
                repeat(columns.count - row.size) { composer.node(MeasurePolicy.Box, Modifier.with { weight = 1f; width = 0 }) {} }
            }
        }
    }
}

class LazyGridState internal constructor() {
    class ScrollPosition internal constructor() {
        val nearestRangeState = androidx.compose.runtime.mutableStateOf(0 until 0)
    }

    val scrollPosition = ScrollPosition()
}

class LazyGridItemProviderImpl(val state: LazyGridState, val intervalContent: LazyGridIntervalContent, val keyIndexMap: Any)
