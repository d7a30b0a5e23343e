// Stand-in for androidx.compose.ui.semantics: the configuration, nodes and scroll ranges the accessibility code reads.
package androidx.compose.ui.semantics

import androidx.compose.ui.node.LayoutNode

class SemanticsConfiguration {
    var isClearingSemantics = false
    var isMergingSemanticsOfDescendants = false
}

class SemanticsNode internal constructor(val layoutNode: LayoutNode?)

class ScrollAxisRange(val value: () -> Float)
