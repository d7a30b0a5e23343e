// Stand-in for androidx.compose.ui.text.style.TextOverflow.
package androidx.compose.ui.text.style

object TextOverflow {
    const val Ellipsis = 2
}
