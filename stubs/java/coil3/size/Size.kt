// Stand-in for coil3's Size, Dimension, Scale and Precision.
package coil3.size

sealed interface Dimension {
    data class Pixels(val px: Int) : Dimension
    object Undefined : Dimension
}

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

enum class Scale { FILL, FIT }

enum class Precision { EXACT, INEXACT }
