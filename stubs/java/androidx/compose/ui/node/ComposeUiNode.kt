// Stand-in for androidx.compose.ui.node.ComposeUiNode: a layout node waiting to become a view group.
package androidx.compose.ui.node

import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

class ComposeUiNode internal constructor() {
    internal var parent: ComposeUiNode? = null
    internal var policy: MeasurePolicy? = null
    internal var modifier: Modifier = Modifier
    internal var view: ViewGroup? = null

    companion object {
        val Constructor: () -> ComposeUiNode = ::ComposeUiNode
        val SetMeasurePolicy: (ComposeUiNode, MeasurePolicy) -> Unit = { node, policy -> node.policy = policy }
        /**
         * Both ignore their arguments; Compose's setters store the locals and key hash on the
         * node.
         */
        val SetResolvedCompositionLocals: (ComposeUiNode, Any) -> Unit = { _, _ -> }
        val SetCompositeKeyHash: (ComposeUiNode, Int) -> Unit = { _, _ -> }
        val SetModifier: (ComposeUiNode, Modifier) -> Unit = { node, modifier -> node.modifier = modifier }
    }
}
