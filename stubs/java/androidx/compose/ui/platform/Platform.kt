// Stand-in for androidx.compose.ui.platform: ComposeView running its content on the view-building composer, and the Android composition locals.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.Density

class ComposeView(context: Context) : FrameLayout(context) {
    private var composer: ComposerImpl? = null

    fun setContent(content: () -> Unit) {
        composer?.dispose()
        composer = ComposerImpl(this, content).also { it.compose() }
    }

    override fun onDetachedFromWindow() {
        composer?.dispose()
        super.onDetachedFromWindow()
    }
}

object AndroidCompositionLocals_androidKt {
    @JvmField
    val LocalContext = CompositionLocal { it.context }
}

val LocalContext get() = AndroidCompositionLocals_androidKt.LocalContext

val LocalDensity = CompositionLocal { Density(it.context.resources.displayMetrics.density) }
