// Stand-in for androidx.compose.ui.graphics.vector: an icon kept as its name and path, shown as a placeholder.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.SolidColor

/**
 * Each path's fill and the autoMirror flag are dropped; only the name and the path nodes are kept.
 */
class ImageVector internal constructor(val name: String, internal val nodes: List<PathNode>) {
    class Builder(private val name: String, autoMirror: Boolean) {
        private val nodes = ArrayList<PathNode>()

        fun build() = ImageVector(name, nodes)

        companion object {
            @JvmStatic
            fun `addPath_oIyEayM$default`(builder: Builder, pathData: List<PathNode>, fill: SolidColor) {
                builder.nodes += pathData
            }
        }
    }
}

sealed class PathNode {
    class MoveTo(val x: Float, val y: Float) : PathNode()
    class LineTo(val x: Float, val y: Float) : PathNode()
    class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
    class RelativeHorizontalTo(val dx: Float) : PathNode()
    class RelativeVerticalTo(val dy: Float) : PathNode()
    class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode()
    object Close : PathNode()
}
