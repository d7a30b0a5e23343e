// Stand-in for coil3.compose.AsyncImage: an image view with a plain placeholder; nothing is fetched.
package coil3.compose

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import coil3.request.ImageRequest

/**
 * Ignores the request and shows a fixed grey fill, while coil3 loads and draws the requested
 * image.
 */
fun AsyncImage(model: ImageRequest, contentDescription: String?, modifier: Modifier) {
    val composer = currentComposer
    composer.leaf(ImageView(composer.context).apply {
        setImageDrawable(ColorDrawable(0xFF9E9E9E.toInt()))
        scaleType = ImageView.ScaleType.FIT_XY
        this.contentDescription = contentDescription
    }, modifier)
}

object AsyncImageKt {
    @JvmStatic
    fun AsyncImage_10Xjiaw(model: ImageRequest, modifier: Modifier, composer: ComposerImpl) = AsyncImage(model, null, modifier)
}
