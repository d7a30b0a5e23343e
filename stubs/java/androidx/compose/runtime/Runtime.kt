// Stand-in for androidx.compose.runtime: a composer that builds Android views, states that re-run the content they were read in, remember and effects.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.Modifier
import androidx.compose.ui.Spec
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.BoxLayout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Unlike Compose, which re-runs only the scopes that read a changed state, this stub clears and
 * rebuilds the whole view tree on the next main-loop pass after any state read during composition
 * changes, and it matches remembered values by lambda class and call count rather than by their
 * position in the tree.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface Composer

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

internal val reader = ThreadLocal<(() -> Unit)?>()

private class StateImpl<T>(private var held: T) : MutableState<T> {
    private val observers = CopyOnWriteArraySet<() -> Unit>()
    override var value: T
        get() = held.also { reader.get()?.let(observers::add) }
        set(v) {
            if (v == held) return
            held = v
            observers.toList().also { observers.clear() }.forEach { it() }
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = StateImpl(value)

open class CompositionLocal<T>(internal val get: (ComposerImpl) -> T) {
    val current: T get() = get(currentComposer)
}

class StaticProvidableCompositionLocal internal constructor(get: (ComposerImpl) -> Any) : CompositionLocal<Any>(get)

val currentComposer: ComposerImpl get() = ComposerImpl.current!!

class ComposerImpl internal constructor(internal val root: ViewGroup, private val content: () -> Unit) : Composer {
    val context: Context = root.context
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal var contentColor = 0L
    private val slots = HashMap<Any, Any?>()
    private val counts = HashMap<Any, Int>()
    private val nodes = ArrayList<ComposeUiNode>()
    private var pending = false
    private val invalidate: () -> Unit = {
        if (!pending) {
            pending = true
            Handler(Looper.getMainLooper()).post { if (pending && scope.isActive) compose() }
        }
    }
    /**
     * These answers are fixed: composition never skips, always inserts, has a key hash of 0, and
     * rememberedValue always gives null, unlike Compose's slot table.
     */
    val skipping get() = false
    val inserting get() = true
    val compoundKeyHash get() = 0

    fun skipToGroupEnd() {}
    fun startReusableNode() {}
    fun useNode() {}
    fun startReplaceGroup(key: Int) {}
    fun rememberedValue(): Any? = null
    fun currentCompositionLocalScope(): Any = Unit
    fun consume(local: CompositionLocal<*>): Any? = local.get(this)

    fun createNode(factory: () -> ComposeUiNode) {
        nodes.add(factory().also { it.parent = nodes.last() })
    }

    fun end(isNode: Boolean) {
        if (isNode) group().also { nodes.removeAt(nodes.size - 1) }
    }

    internal fun top() = nodes.last()

    internal fun group(): ViewGroup = group(nodes.last())

    private fun group(node: ComposeUiNode): ViewGroup {
        val view = node.view ?: (node.policy ?: MeasurePolicy.Box).create(context).also {
            node.view = it
            place(group(node.parent!!), it, node.modifier)
        }
        return if (view is ScrollView || view is HorizontalScrollView) view.getChildAt(0) as ViewGroup else view
    }

    internal fun node(policy: MeasurePolicy, modifier: Modifier?, content: () -> Unit) {
        createNode(ComposeUiNode.Constructor)
        nodes.last().policy = policy
        nodes.last().modifier = modifier ?: Modifier
        content()
        end(true)
    }

    internal fun leaf(view: View, modifier: Modifier?, size: Float = -2f) = place(group(), view, modifier, size)

    internal fun place(parent: ViewGroup, view: View, modifier: Modifier?, size: Float = -2f) {
        val spec = Spec(context.resources.displayMetrics.density, size)
        modifier?.ops?.forEach { it(spec) }
        if (spec.gravity == -1 && parent is BoxLayout) spec.gravity = parent.align
        val params = if (parent is LinearLayout) LinearLayout.LayoutParams(spec.width, spec.height, spec.weight).also { it.gravity = spec.gravity }
        else FrameLayout.LayoutParams(spec.width, spec.height, spec.gravity)
        spec.padding.let { view.setPadding(it[0], it[1], it[2], it[3]) }
        spec.background?.let(view::setBackground)
        spec.onClick?.let { click -> view.setOnClickListener { click() } }
        spec.onLongClick?.let { click -> view.setOnLongClickListener { click(); true } }
        parent.addView(view, params)
        spec.hooks.forEach { it(view) }
    }

    internal fun withContentColor(color: Long, content: () -> Unit) {
        val before = contentColor
        contentColor = color
        content()
        contentColor = before
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> slot(key: Any, init: () -> T): T {
        val at = key to counts.merge(key, 1, Int::plus)
        return (if (at in slots) slots[at] else init().also { slots[at] = it }) as T
    }

    internal fun compose() {
        pending = false
        root.removeAllViews()
        counts.clear()
        nodes.clear()
        nodes.add(ComposeUiNode().also { it.view = root })
        val before = current
        current = this
        reader.set(invalidate)
        try {
            content()
        } finally {
            reader.set(null)
            current = before
        }
        slots.keys.filter { (it as Pair<*, *>).second as Int > (counts[it.first] ?: 0) }
            .forEach { slots.remove(it).let { value -> ((value as? Pair<*, *>)?.second ?: value) as? Job }?.cancel() }
    }

    internal fun dispose() {
        pending = false
        scope.cancel()
    }

    internal companion object {
        var current: ComposerImpl? = null
    }
}

fun <T> remember(calculation: () -> T): T = currentComposer.slot(calculation.javaClass, calculation)

/**
 * Every call returns the composer's single shared scope, while Compose gives each call site its
 * own scope, which is cancelled when that call leaves composition.
 */
fun rememberCoroutineScope(): CoroutineScope = currentComposer.scope

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    composer.slot(listOf(block.javaClass, key1)) { composer.scope.launch(block = block) }
}

/**
 * Returns a MutableState, where Compose returns a read-only State.
 */
fun <T> StateFlow<T>.collectAsState(): MutableState<T> {
    val composer = currentComposer
    return composer.slot(this) { mutableStateOf(value).let { state -> state to composer.scope.launch { collect { state.value = it } } } }.first
}

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changed = Channel<Unit>(Channel.CONFLATED)
    val signal: () -> Unit = { changed.trySend(Unit) }
    while (true) {
        reader.set(signal)
        val value = try { block() } finally { reader.set(null) }
        emit(value)
        changed.receive()
    }
}.distinctUntilChanged()

object AnchoredGroupPath {
    @JvmStatic
    fun <T> set_impl(composer: ComposerImpl, value: T, block: (ComposeUiNode, T) -> Unit) = block(composer.top(), value)
}

class Stack(capacity: Int) {
    val backing = ArrayList<PathNode>(capacity)
    fun moveTo(x: Float, y: Float) = backing.add(PathNode.MoveTo(x, y))
    fun lineTo(x: Float, y: Float) = backing.add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = backing.add(PathNode.RelativeLineTo(dx, dy))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        backing.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun close() = backing.add(PathNode.Close)
}

class CompositionImpl internal constructor() {
    internal val writes = HashSet<Any>()
    fun recordWriteOf(value: Any) = writes.add(value)
}

class DerivedSnapshotState<T> internal constructor(private val calculation: () -> T) : State<T> {
    /**
     * Recomputes the value on every read, where Compose caches the result until a state it read
     * changes.
     */
    override val value get() = calculation()
}
