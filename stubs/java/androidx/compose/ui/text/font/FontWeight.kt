// Stand-in for androidx.compose.ui.text.font.FontWeight.
package androidx.compose.ui.text.font

/**
 * Only two weights exist here; Compose's public constructor accepts any weight from 1 to 1000.
 */
class FontWeight private constructor(internal val weight: Int) {
    companion object {
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
    }
}
