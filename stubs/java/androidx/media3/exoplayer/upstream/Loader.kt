// Stand-in for media3's Loader.ReleaseCallback.
package androidx.media3.exoplayer.upstream

class Loader {
    fun interface ReleaseCallback {
        fun onLoaderReleased()
    }
}
