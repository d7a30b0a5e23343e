// Stand-in for the helpers compiled into coil3.util.MimeTypeMap: the cached shuffle icon.
package coil3.util

import androidx.compose.ui.graphics.vector.ImageVector

object MimeTypeMap {
    @JvmField
    var _shuffle: ImageVector? = null
}
