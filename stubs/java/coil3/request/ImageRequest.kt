// Stand-in for coil3's ImageRequest with its builder, Options, CachePolicy and the request extras keys.
package coil3.request

import android.content.Context
import coil3.Extras
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Size
import okio.FileSystem

/**
 * Holds only two of coil3's four policies, and no writeEnabled flag.
 */
enum class CachePolicy(val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }

class ImageRequest(
    val extras: Map<Extras.Key<*>, Any?> = emptyMap(),
    val precision: Precision = Precision.EXACT,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val memoryCacheKeyExtras: Map<String, String> = emptyMap(),
    val data: Any? = null,
) {
    class Builder(context: Context) {
        var data: Any? = null

        fun data(data: Any?) = apply { this.data = data }

        fun build() = ImageRequest(data = data)
    }
}

class Options(
    val context: Context,
    val size: Size = Size.ORIGINAL,
    val extras: Map<Extras.Key<*>, Any?> = emptyMap(),
    val fileSystem: FileSystem = FileSystem(),
)

object ImageRequestsKt {
    val maxBitmapSizeKey = Extras.Key(Size(Dimension.Pixels(4096), Dimension.Pixels(4096)))
    val addLastModifiedToFileCacheKeyKey = Extras.Key(true)
}

object ImageRequests_androidKt {
    val allowHardwareKey = Extras.Key(true)
    val transformationsKey = Extras.Key(emptyList<Any>())
}
