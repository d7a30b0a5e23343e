// Stand-in for androidx.compose.foundation.lazy: lazy lists that lay out every item in order inside a scroll view.
package androidx.compose.foundation.lazy

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Unlike Compose, whose lazy lists compose only the items in view, this stub composes every item
 * at once into a scroll view; LazyRow takes no state and cannot report its scroll position.
 */
interface LazyItemScope

object LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    fun item(content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: LazyItemScope.(Int) -> Unit)
}

fun <T> LazyListScope.items(items: List<T>, itemContent: LazyItemScope.(T) -> Unit) = items(items.size) { itemContent(items[it]) }

class LazyListIntervalContent internal constructor() : LazyListScope {
    internal val intervals = ArrayList<Pair<Int, LazyItemScope.(Int) -> Unit>>()
    override fun item(content: LazyItemScope.() -> Unit) = items(1) { content() }
    /**
     * The key lambda is ignored here, whereas Compose uses item keys to keep each item's state
     * when the list is reordered.
     */
    override fun items(count: Int, key: ((Int) -> Any)?, itemContent: LazyItemScope.(Int) -> Unit) {
        intervals += count to itemContent
    }
}

class LazyListState internal constructor() {
    private val index = mutableStateOf(0)
    private val offset = mutableStateOf(0)
    internal var scrollY = 0
    val firstVisibleItemIndex get() = index.value
    val firstVisibleItemScrollOffset get() = offset.value

    internal fun follow(view: View) {
        val items = (view as ViewGroup).getChildAt(0) as ViewGroup
        view.post { view.scrollTo(0, scrollY) }
        view.setOnScrollChangeListener { _, _, y, _, _ ->
            scrollY = y
            val first = (0 until items.childCount).firstOrNull { items.getChildAt(it).bottom > y } ?: return@setOnScrollChangeListener
            index.value = first
            offset.value = y - items.getChildAt(first).top
        }
    }
}

fun rememberLazyListState() = remember { LazyListState() }

internal fun lazyList(vertical: Boolean, modifier: Modifier, padding: PaddingValues?, arrangement: Arrangement, state: LazyListState?, content: LazyListIntervalContent.() -> Unit) {
    val items = LazyListIntervalContent().apply(content)
    val composer = currentComposer
    val inner = Modifier.with { hooks += { outer -> state?.follow(outer) } }
    composer.node(MeasurePolicy.linear(vertical, 0, arrangement.space, true), modifier.then(inner)) {
        if (padding != null) composer.group().run {
            val d = resources.displayMetrics.density
            setPadding((padding.start.value * d).toInt(), (padding.top.value * d).toInt(), (padding.end.value * d).toInt(), (padding.bottom.value * d).toInt())
        }
        items.intervals.forEach { (count, itemContent) -> repeat(count) { LazyItemScopeImpl.itemContent(it) } }
    }
}

fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    content: LazyListIntervalContent.() -> Unit,
) = lazyList(true, modifier, contentPadding, Arrangement.Top, state, content)

fun LazyRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = null,
    horizontalArrangement: Arrangement = Arrangement.Start,
    `$composer`: Composer? = null,
    `$changed`: Int = 0,
    `$default`: Int = 0,
    content: LazyListIntervalContent.() -> Unit,
) = lazyList(false, modifier, contentPadding, horizontalArrangement, null, content)
