// Stand-in for media3's MediaLibraryService with its MediaLibrarySession, and PlayerWrapper.LegacyError (here the bottom sheet's settle tracker).
package androidx.media3.session

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.work.WorkerTask1
import com.google.common.collect.ImmutableList

abstract class MediaLibraryService : Service() {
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

class PlayerWrapper {
    class LegacyError(@JvmField var code: Int, @JvmField val extras: Any?) {
        @JvmField var isFatal = false

        fun continueSettlingToState(state: Int) {
            code = state
            if (!isFatal) {
                isFatal = true
                Handler(Looper.getMainLooper()).postDelayed(WorkerTask1(this, 21), 16)
            }
        }
    }
}
