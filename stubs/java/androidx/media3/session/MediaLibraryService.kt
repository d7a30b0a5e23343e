// Stand-in for media3's MediaLibraryService with its MediaLibrarySession.
package androidx.media3.session

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.Player
import com.google.common.collect.ImmutableList

abstract class MediaLibraryService : Service() {
    /**
     * Binding always gives null here, but media3 returns a session binder for its service actions.
     */
    override fun onBind(intent: Intent?) = null

    class MediaLibrarySession(
        context: Context,
        val id: String,
        val player: Player,
        customLayout: ImmutableList<Any>,
        callback: Callback,
        sessionExtras: Bundle,
        tokenExtras: Bundle,
        bitmapLoader: Any?,
    ) {
        var isReleased = false
            private set

        fun release() {
            isReleased = true
        }

        interface Callback
    }
}
