/*
 * Checks ChannelFlowCollector in several forms: wrapping a channel, a producer scope, a LiveData
 * scope, or a fragment with a number. In the fragment form, emitting CombinedLoadStates switches
 * that fragment's progress views. The suppression lets the test build normally invisible library
 * types directly and read the fragments' _binding fields. Fragment tests pump the main looper,
 * since the views exist only after the fragment transaction runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alvivel.sscoderr.spotuner.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScopeImpl
import androidx.lifecycle.MutableLiveData
import androidx.paging.ChannelFlowCollector
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PageEvent
import androidx.paging.SimpleProducerScopeImpl
import coil3.ImageLoader
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.alvivel.sscoderr.spotuner.ui.fragments.ChannelContentFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.CommentsRepliesFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.SearchResultFragment
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.musicapi.MusicApiServer
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class FlowCollectorsTest {
    private fun <F : Fragment> show(fragment: F, vararg args: Pair<String, java.io.Serializable>): F {
        // Arguments are set before the commit so the fragment finds them when it starts. Every
        // value must be Serializable.
        fragment.arguments = Bundle().apply { args.forEach { (k, v) -> putSerializable(k, v) } }
        // Each call builds its own FragmentActivity to host the fragment.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        return fragment
    }

    private fun emit(fragment: Fragment, id: Int, state: LoadState) =
        runBlocking { ChannelFlowCollector(fragment, id).emit(CombinedLoadStates(state)) }

    private fun await(done: () -> Boolean) {
        // At most 500 rounds of idle, check and a 10 ms sleep, about five seconds, before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test fun sendReachesTheChannelAndAClosedProducerChannelDropsPageEvents() = runBlocking {
        // Capacity 1 lets emit hand the value over before anyone receives it.
        val channel = Channel<Any?>(1)
        ChannelFlowCollector(channel).emit("sent")
        assertEquals("sent", channel.receive())

        val pages = Channel<Any?>(1)
        // The producer form is paired with 4, and the emitted event must arrive as the same
        // object.
        val collector = ChannelFlowCollector(SimpleProducerScopeImpl(pages), 4)
        val event = PageEvent.Insert(listOf("item"))
        collector.emit(event)
        assertSame(event, pages.receive())
        pages.close()
        // After the channel is closed, this emit must return without throwing for the test to
        // pass.
        collector.emit(event)
    }

    @Test fun progressBarsFollowTheRefreshState() {
        val search = show(SearchResultFragment())
        val binding: ImageLoader.Builder = search._binding!!
        emit(search, 9, LoadState.Loading)
        // While Loading, the diskCacheLazy view shows and the extras view is gone; NotLoading
        // swaps the two.
        assertEquals(View.VISIBLE to View.GONE, (binding.diskCacheLazy as View).visibility to (binding.extras as View).visibility)
        emit(search, 9, LoadState.NotLoading)
        assertEquals(View.GONE to View.VISIBLE, (binding.diskCacheLazy as View).visibility to (binding.extras as View).visibility)

        val replies = show(CommentsRepliesFragment(), "videoId" to "v1", "comment" to Comment("a", "b", 0, 0, null))
        val progress = (replies._binding as MetadataRepo).mTypeface as View
        emit(replies, 8, LoadState.Loading)
        assertEquals(View.VISIBLE, progress.visibility)
        emit(replies, 8, LoadState.NotLoading)
        assertEquals(View.GONE, progress.visibility)

        val channel = show(ChannelContentFragment())
        val channelProgress = channel._binding!!.mGlyphChecker as View
        emit(channel, 7, LoadState.Loading)
        assertEquals(View.VISIBLE, channelProgress.visibility)
        emit(channel, 7, LoadState.NotLoading)
        assertEquals(View.GONE, channelProgress.visibility)
    }

    @Test fun repliesOfACommentWithoutRepliesEndTheirLoading() {
        val replies = show(CommentsRepliesFragment(), "videoId" to "v1", "comment" to Comment("a", "b", 0, 0, null))
        val progress = replies._binding!!.mTypeface as View
        // No state is emitted here: the replies fragment must hide its progress by itself within
        // the await limit.
        await { progress.visibility == View.GONE }
    }

    @Test fun liveDataEmitSetsTheValue() {
        val live = MutableLiveData<Any?>()
        // The LiveData form is paired with 2, and live.value is read right after the emit returns.
        runBlocking { ChannelFlowCollector(LiveDataScopeImpl(live, EmptyCoroutineContext), 2).emit(5) }
        assertEquals(5, live.value)
    }

    @Test fun zipSendsItsValuesWithNullAsTheMarker() = runBlocking {
        // Capacity 2 holds both values, so the producer does not suspend before the receives.
        val values = produce<Any?>(capacity = 2) {
            ChannelFlowCollector(this, 10).emit(null)
            ChannelFlowCollector(this, 10).emit(3)
        }
        // A null emit is delivered as the NULL marker object, checked by identity, not as null
        // itself.
        assertSame(NULL, values.receive())
        assertEquals(3, values.receive())
    }
}
