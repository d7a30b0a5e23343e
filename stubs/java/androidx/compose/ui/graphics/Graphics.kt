// Stand-in for androidx.compose.ui.graphics: colours as ARGB longs, brushes and shapes.
package androidx.compose.ui.graphics

object Color {
    const val Black = 0xFF000000
}

class SolidColor(val value: Long)

interface Shape
