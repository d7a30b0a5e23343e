// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Holds one radius for all four corners, where Compose also accepts a separate size for each
 * corner.
 */
class RoundedCornerShape(internal val radius: Dp) : Shape

object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape_0680j_4(radius: Float) = RoundedCornerShape(Dp(radius))
}
