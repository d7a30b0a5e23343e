// Stand-in for androidx.compose.ui.focus.FocusTargetNode.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/**
 * fetchFocusProperties returns one stored object instead of gathering the properties from
 * modifiers as Compose does.
 */
class FocusProperties internal constructor(var canFocus: Boolean = true)

class FocusTargetNode : Modifier.Node() {
    private val properties = FocusProperties()
    fun fetchFocusProperties() = properties
}
