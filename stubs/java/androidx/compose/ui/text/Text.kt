// Stand-in for androidx.compose.ui.text.TextStyle.
package androidx.compose.ui.text

class TextStyle internal constructor(internal val fontSize: Float)
