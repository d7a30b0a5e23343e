// Stand-in for androidx.compose.foundation: click modifiers and backgrounds.
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit) = with { this.onClick = onClick }

fun Modifier.combinedClickable(onLongClick: (() -> Unit)? = null, onClick: () -> Unit) = with {
    this.onClick = onClick
    this.onLongClick = onLongClick
}

/**
 * Takes a numeric colour, radius and border, unlike Compose's background, which takes a Color and
 * Shape.
 */
fun Modifier.background(color: Long, radius: Float = 0f, border: Long = 0L) = with {
    background = GradientDrawable().apply {
        setColor(color.toInt())
        cornerRadius = px(radius).toFloat()
        if (border != 0L) setStroke(px(1f), border.toInt())
    }
}

class FocusablePinnableContainerNode : Modifier.Node()
