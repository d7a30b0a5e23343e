// Stand-in for the androidx.compose.ui.node layout tree the runtime's actions walk: layout nodes, their modifier nodes and coordinators.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.PlacementScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.unit.IntSize

open class DelegatingNode : Modifier.Node() {
    var delegate: Modifier.Node? = null
}

class TailModifierNode : Modifier.Node()

interface SemanticsModifierNode {
    val shouldClearDescendantSemantics: Boolean
    val shouldMergeDescendantSemantics: Boolean
    fun SemanticsConfiguration.applySemantics()
}

class Owner internal constructor() {
    val placementScope = PlacementScope()
}

class LayoutNode internal constructor(internal val owner: Owner?) {
    class Nodes internal constructor(val head: Modifier.Node, val tail: Modifier.Node)

    val nodes = Nodes(Modifier.Node(), TailModifierNode())
}

fun LayoutNode.requireOwner() = owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")

open class NodeCoordinator internal constructor() {
    val tail = Modifier.Node()
    var measuredSize = IntSize(0, 0)
    var wrappedBy: NodeCoordinator? = null
    val placementScope = PlacementScope()
    internal var placedAt = 0L
}

class LayoutNodeLayoutDelegate internal constructor(val layoutNode: LayoutNode) {
    val outerCoordinator = NodeCoordinator()

    class MeasurePassDelegate internal constructor() {
        var placeOuterCoordinatorLayerBlock: Any? = null
        var placeOuterCoordinatorPosition = 0L
        var placeOuterCoordinatorZIndex = 0f
    }
}

open class LookaheadCapablePlaceable internal constructor() {
    val rulerScope = Any()
}

class PlaceableResult internal constructor(val result: Result) {
    class Result internal constructor(val rulers: (Any.() -> Unit)?)
}

/**
 * Reads local.current and ignores the node; Compose reads the value from the node's layout node
 * and requires the node to be attached.
 */
fun <T> Modifier.Node.currentValueOf(local: CompositionLocal<T>): T = local.current
