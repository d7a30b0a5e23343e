// Stand-in for coil3's core: Uri, Extras, Image, BitmapImage, RealImageLoader with its keyers, EventListener.NONE.
package coil3

import android.graphics.Bitmap
import coil3.key.UriKeyer
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import kotlin.reflect.KClass

class Uri(val data: String) {
    /**
     * Parsing goes through android.net.Uri here, while coil3's Uri parses the string with its own
     * code.
     */
    private val parsed = android.net.Uri.parse(data)
    val scheme: String? get() = parsed.scheme
    val path: String? get() = parsed.path

    override fun toString() = data
}

object UriKt {
    fun getPathSegments(uri: Uri): List<String> = android.net.Uri.parse(uri.data).pathSegments

    fun getFilePath(uri: Uri) = uri.path

    fun getExtra(holder: Any, key: Extras.Key<*>): Any? =
        (if (holder is ImageRequest) holder.extras else (holder as Options).extras)[key] ?: key.default
}

object Extras {
    class Key<T>(val default: T)
}

interface Image {
    val width: Int
    val height: Int
    val shareable: Boolean
}

class BitmapImage(val bitmap: Bitmap, override val shareable: Boolean = true) : Image {
    override val width get() = bitmap.width
    override val height get() = bitmap.height
}

class ComponentRegistry(val keyers: List<Pair<UriKeyer, KClass<*>>>)

class RealImageLoader(val options: Options) {
    class Options(val memoryCacheLazy: Lazy<MemoryCache?>)

    val components = ComponentRegistry(listOf(UriKeyer(1) to Uri::class, UriKeyer(2) to Uri::class, UriKeyer(0) to Uri::class))
}

class `EventListener$Companion$NONE$1`
