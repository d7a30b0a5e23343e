// Stand-in for androidx.compose.ui.draw: clip rounds the corners of the view's outline; the cache-draw node keeps its block.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

fun Modifier.clip(shape: Shape) = with { hooks += { it.clipToOutline = true } }

object ClipKt {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}

class CacheDrawScope internal constructor()

class CacheDrawModifierNodeImpl(val block: (CacheDrawScope) -> Unit) : Modifier.Node()
