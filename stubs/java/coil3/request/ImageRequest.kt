// Stand-in for coil3.request.ImageRequest: the request for an image and its builder.
package coil3.request

import android.content.Context

class ImageRequest private constructor(val context: Context, val data: Any?) {
    class Builder(private val context: Context) {
        var data: Any? = null

        fun data(data: Any?) = apply { this.data = data }

        fun build() = ImageRequest(context, data)
    }
}
