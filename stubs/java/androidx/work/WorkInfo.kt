// Stand-in for androidx.work.WorkInfo; its State.EnumUnboxingLocalUtility holds the helper that writes a layout node's key hash.
package androidx.work

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.node.ComposeUiNode

class WorkInfo {
    enum class State {
        ;

        object EnumUnboxingLocalUtility {
            @JvmStatic
            fun m(hash: Int, composer: ComposerImpl, value: Int, block: (ComposeUiNode, Int) -> Unit) = AnchoredGroupPath.set_impl(composer, value, block)
        }
    }
}
