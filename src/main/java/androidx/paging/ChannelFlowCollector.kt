/*
 * Routes every emitted value through one collector whose behaviour depends on the integer fixed at
 * construction in `$r8$classId`, with `channel` taking a different type per case. Ids 0, 4, 5 and
 * anything outside 0–9 forward values to channels. Id 1 sets a motion scale factor and id 2
 * assigns a LiveData value. Id 3 feeds a shared flow and a parser, id 6 submits paging data to an
 * adapter, and ids 7–9 toggle fragment progress views from load states. If `channel` or a value
 * does not match the type its id expects, the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.lifecycle.LiveDataScopeImpl
import coil3.ImageLoader
import com.alvivel.sscoderr.spotuner.ui.adapters.SearchResultsAdapter
import com.alvivel.sscoderr.spotuner.ui.fragments.ChannelContentFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.CommentsRepliesFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.SearchResultFragment
import com.grack.nanojson.JsonParser
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.withContext

class ChannelFlowCollector : FlowCollector<Any?> {
    /**
     * Picks the branch of emit(Any?) that runs, and with it the types that channel and every value
     * must have; it never changes after construction.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Holds the receiver of emitted values as Any?, so each branch casts it to the type its id
     * expects.
     */
    @JvmField
    val channel: Any?

    constructor(channel: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.channel = channel
    }

    constructor(channel: SendChannel<*>) {
        this.`$r8$classId` = 0
        this.channel = channel
    }

    /**
     * Emits to the builder's defaults shared flow before recording through its application parser,
     * so if emit throws, record is never reached.
     */
    suspend fun emit(value: IndexedValue<*>) {
        ((channel as ImageLoader.Builder).defaults as SharedFlowImpl<Any?>).emit(value)
        ((channel as ImageLoader.Builder).application as JsonParser).record(value)
    }

    /**
     * Used by id 4; the exception is swallowed, so emit returns normally.
     */
    suspend fun emit(event: PageEvent<*>) {
        try {
            (channel as SimpleProducerScopeImpl<Any?>).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // The channel is already closed; the event is dropped.
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.`$r8$classId`) {
            0 -> (channel as SendChannel<Any?>).send(value)
            1 -> {
                // Accepts any Number; an Int 2, for example, becomes a scale factor of 2.0f.
                val floatValue = (value as Number).toFloat()
                (channel as MotionDurationScaleImpl).scaleFactor = floatValue
            }
            2 -> {
                val liveDataScope = channel as LiveDataScopeImpl<Any?>
                // Assigns target.value inside the scope's own coroutine context rather than the
                // caller's.
                withContext(liveDataScope.coroutineContext) {
                    liveDataScope.target.value = value
                }
            }
            3 -> emit(value as IndexedValue<*>)
            4 -> emit(value as PageEvent<*>)
            // trySend does not suspend, and its result is ignored, so a value that cannot be
            // buffered is lost.
            5 -> (channel as BufferedChannel<Unit>).trySend(value as Unit)
            6 -> (channel as SearchResultsAdapter).submitData(value as PagingData<Any>)
            7 -> {
                // Only hides the bar; Loading or Error leave its current visibility unchanged.
                if ((value as CombinedLoadStates).refresh is LoadState.NotLoading) {
                    val binding = (channel as ChannelContentFragment)._binding!!
                    val progressBar = binding.mGlyphChecker as ProgressBar
                    progressBar.visibility = View.GONE
                }
            }
            8 -> {
                val combinedLoadStates = value as CombinedLoadStates
                val binding = (channel as CommentsRepliesFragment)._binding!!
                val progressBar = binding.mTypeface as ProgressBar
                // Only Loading shows the bar, so an Error refresh hides it just as NotLoading
                // does.
                progressBar.visibility = if (combinedLoadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            }
            9 -> {
                // Reads the source refresh state rather than the combined refresh.
                val isLoading = (value as CombinedLoadStates).source.refresh is LoadState.Loading
                val searchResultFragment = channel as SearchResultFragment
                val binding = searchResultFragment._binding!!
                val progressBar = binding.diskCacheLazy as ProgressBar
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                (binding.extras as LinearLayout).visibility = if (!isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                // Null values travel through the channel as the NULL marker.
                (channel as ProducerScope<Any?>).channel.send(value ?: NULL)
            }
        }
    }
}
