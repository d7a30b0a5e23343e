// Stand-in for androidx.compose.material.icons.filled: icons as named placeholders.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each icon here is an empty, named placeholder with no path, unlike Compose, whose icons draw
 * their shapes.
 */
val Icons.Filled.Bookmark by lazy { ImageVector.Builder("Filled.Bookmark", false).build() }
val Icons.Filled.MoreVert by lazy { ImageVector.Builder("Filled.MoreVert", false).build() }
