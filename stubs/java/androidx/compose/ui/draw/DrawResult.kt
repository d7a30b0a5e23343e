// Stand-in for Compose's DrawResult, holding its block.
package androidx.compose.ui.draw

class DrawResult(val block: Any?)
