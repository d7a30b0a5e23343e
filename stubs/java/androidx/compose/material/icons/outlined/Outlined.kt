// Stand-in for androidx.compose.material.icons.outlined: icons as named placeholders.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.BookmarkBorder by lazy { ImageVector.Builder("Outlined.BookmarkBorder", false).build() }
