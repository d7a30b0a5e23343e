// Stand-in for media3's legacy MediaBrowserServiceCompat pieces: connections, the API 26 service and the session token.
package androidx.media3.session.legacy

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.service.media.MediaBrowserService
import com.unity3d.scar.adapter.common.ScarAdapterBase

open class MediaBrowserServiceCompat {
    @JvmField val mConnections = HashMap<IBinder, ConnectionRecord>()

    class ServiceCallbacks(@JvmField val state: Any?)

    class ConnectionRecord(@JvmField val `this$0`: MediaBrowserServiceCompat, @JvmField val callbacks: ServiceCallbacks)

    open class MediaBrowserServiceImplApi26 : ScarAdapterBase() {
        class MediaBrowserServiceApi26 : MediaBrowserService() {
            /**
             * Always refuses connections with null, but media3's API 26 service forwards to the
             * compat service's onGetRoot.
             */
            override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = null

            override fun onLoadChildren(parentId: String, result: Result<MutableList<android.media.browse.MediaBrowser.MediaItem>>) = result.sendResult(null)
        }
    }
}

class MediaSessionCompat {
    class Token(@JvmField val mInner: Any, private val extraBinder: IInterface?) {
        fun getExtraBinder() = extraBinder
    }
}
