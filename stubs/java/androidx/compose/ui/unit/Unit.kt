// Stand-in for androidx.compose.ui.unit: Dp and Density.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp) = Dp(value + other.value)
}

val Int.dp get() = Dp(toFloat())

/**
 * A final class here, unlike Compose's Density interface.
 */
class Density internal constructor(private val density: Float) {
    fun Int.toDp() = Dp(this / density)
}

data class IntSize(val width: Int, val height: Int)

fun IntSize.toSize() = androidx.compose.ui.geometry.Size(width.toFloat(), height.toFloat())
