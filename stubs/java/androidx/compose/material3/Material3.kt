// Stand-in for androidx.compose.material3: text, icons, buttons, chips, cards, dialogs and progress as Android views in plain theme colours.
package androidx.compose.material3

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * ColorScheme here holds a few fixed colours and Typography holds only font sizes, where Compose's
 * versions carry full sets of values that an app can supply; the components below are built as
 * plain Android views.
 */
class ColorScheme internal constructor() {
    val primary = 0xFF6750A4
    val onPrimary = 0xFFFFFFFF
    val onSurface = 0xFF1C1B1F
    val onSurfaceVariant = 0xFF49454F
    val surfaceVariant = 0xFFE7E0EC
    val secondaryContainer = 0xFFE8DEF8
}

class Typography internal constructor() {
    val headlineSmall = TextStyle(24f)
    val titleLarge = TextStyle(22f)
    val bodyLarge = TextStyle(16f)
    val bodyMedium = TextStyle(14f)
    val bodySmall = TextStyle(12f)
    val labelMedium = TextStyle(12f)
}

object ColorSchemeKt {
    @JvmField
    val LocalColorScheme = StaticProvidableCompositionLocal { ColorScheme() }
}

object TypographyKt {
    @JvmField
    val LocalTypography = StaticProvidableCompositionLocal { Typography() }
}

object MaterialTheme {
    val colorScheme get() = ColorSchemeKt.LocalColorScheme.current as ColorScheme
    val typography get() = TypographyKt.LocalTypography.current as Typography
}

fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Long = 0L,
    fontWeight: FontWeight? = null,
    maxLines: Int = 0,
    overflow: Int = 0,
    style: TextStyle? = null,
) {
    val composer = currentComposer
    composer.leaf(TextView(composer.context).apply {
        this.text = text
        textSize = (style ?: MaterialTheme.typography.bodyLarge).fontSize
        setTextColor((if (color != 0L) color else if (composer.contentColor != 0L) composer.contentColor else MaterialTheme.colorScheme.onSurface).toInt())
        // Any weight of 600 or more becomes plain bold and every lighter weight becomes normal,
        // where Compose renders each weight.
        if ((fontWeight?.weight ?: 400) >= 600) setTypeface(typeface, Typeface.BOLD)
        if (maxLines > 0) this.maxLines = maxLines
        if (overflow == TextOverflow.Ellipsis) ellipsize = TextUtils.TruncateAt.END
    }, modifier)
}

object TextKt {
    /**
     * Only the text, modifier, colour, weight, line limit, overflow and style are passed on, so
     * fontSize, letterSpacing, textAlign and the other arguments have no effect here, unlike in
     * Compose.
     */
    @JvmStatic
    fun Text__4IGK_g(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: ComposerImpl, changed: Int, changed1: Int, default: Int,
    ) = Text(text, modifier, color, fontWeight, maxLines, overflow, style)
}

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = 0L) {
    val composer = currentComposer
    composer.leaf(ImageView(composer.context).apply {
        // The vector path is not drawn: the icon becomes a 24 dp solid block in the tint colour,
        // unlike Compose, which draws the vector.
        setImageDrawable(GradientDrawable().apply { setColor((if (tint != 0L) tint else MaterialTheme.colorScheme.onSurfaceVariant).toInt()) })
        this.contentDescription = contentDescription ?: imageVector.name
    }, modifier, 24f)
}

object IconKt {
    @JvmStatic
    fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: ComposerImpl, changed: Int, default: Int) =
        Icon(imageVector, contentDescription, modifier, tint)
}

fun CircularProgressIndicator(modifier: Modifier? = null) = currentComposer.run { leaf(ProgressBar(context), modifier) }

object ProgressIndicatorKt {
    /**
     * Colour, stroke width, track colour and stroke cap are ignored here, unlike in Compose.
     */
    @JvmStatic
    fun CircularProgressIndicator_LxG7B9w(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: ComposerImpl, changed: Int, default: Int) =
        CircularProgressIndicator(modifier)
}

private fun surface(onClick: (() -> Unit)?, modifier: Modifier, background: Modifier, color: Long, content: RowScope.() -> Unit) {
    val clicks = onClick?.let { Modifier.clickable(it) } ?: Modifier
    currentComposer.withContentColor(color) {
        currentComposer.node(RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, null, 0), background.then(clicks).then(modifier)) {
            RowScopeInstance.content()
        }
    }
}

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    surface(onClick, modifier, Modifier.background(MaterialTheme.colorScheme.primary, 20f).padding(horizontal = 16.dp, vertical = 8.dp), MaterialTheme.colorScheme.onPrimary, content)

fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    surface(onClick, modifier, Modifier.background(0L, 20f, MaterialTheme.colorScheme.onSurfaceVariant).padding(horizontal = 16.dp, vertical = 8.dp), MaterialTheme.colorScheme.primary, content)

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    surface(onClick, modifier, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), MaterialTheme.colorScheme.primary, content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) =
    surface(onClick, modifier, Modifier.size(48.dp), 0L) { content() }

class SelectableChipColors internal constructor(internal val selectedContainer: Long, internal val selectedLabel: Long, internal val label: Long)

class BorderStroke internal constructor(internal val color: Long)

object FilterChipDefaults {
    fun filterChipColors(selectedContainerColor: Long, selectedLabelColor: Long, labelColor: Long) =
        SelectableChipColors(selectedContainerColor, selectedLabelColor, labelColor)

    fun filterChipBorder(enabled: Boolean, selected: Boolean, borderColor: Long, selectedBorderColor: Long) =
        BorderStroke(if (selected) selectedBorderColor else borderColor)
}

fun FilterChip(selected: Boolean, onClick: () -> Unit, label: () -> Unit, colors: SelectableChipColors, border: BorderStroke) {
    val background = Modifier.background(if (selected) colors.selectedContainer else 0L, 8f, border.color).padding(horizontal = 12.dp, vertical = 6.dp)
    surface(onClick, Modifier.with { hooks += { it.isSelected = selected } }, background, if (selected) colors.selectedLabel else colors.label) { label() }
}

fun Card(modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) = currentComposer.node(
    ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, null, 0), Modifier.background(MaterialTheme.colorScheme.surfaceVariant, 12f).then(modifier),
) { ColumnScopeInstance.content() }

/**
 * Drawn inline as a rounded panel inside the layout instead of in a dialog window as in Compose,
 * and onDismissRequest is never called.
 */
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: () -> Unit, text: (() -> Unit)? = null) = currentComposer.node(
    MeasurePolicy.linear(true, 0, 8f), Modifier.background(MaterialTheme.colorScheme.secondaryContainer, 28f).padding(24.dp),
) {
    text?.invoke()
    confirmButton()
}
