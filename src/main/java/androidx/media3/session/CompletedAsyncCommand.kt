/*
 * A queue entry that does no work and returns an already completed void future.
 */
package androidx.media3.session

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import com.google.common.util.concurrent.Futures

class CompletedAsyncCommand : BaseUrlExclusionList.AsyncCommand {
    override fun run(): Any = Futures.immediateVoidFuture()
}
