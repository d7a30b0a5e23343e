/*
 * Shows one comment's replies as a paged list under a progress bar. The view is built in
 * onCreateView, but the reply flow is built and collected only in onViewCreated, from the videoId
 * and Serializable comment arguments that CommentsMainFragment supplies. Two collectors run on a
 * main-thread scope, one feeding pages to the adapter and one watching load states, and
 * onDestroyView cancels them.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import androidx.paging.ChannelFlowCollector
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.alvivel.sscoderr.spotuner.ui.adapters.SearchResultsAdapter
import com.alvivel.sscoderr.spotuner.ui.models.CommentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CommentsRepliesFragment : Fragment() {
    @JvmField var _binding: MetadataRepo? = null
    /**
     * Constructed directly, so it is separate from the activity-scoped CommentsViewModel of the
     * main comments screen and shares no state with it.
     */
    private val viewModel = CommentsViewModel()
    private val adapter = SearchResultsAdapter()
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progress = ProgressBar(requireContext())
        _binding = MetadataRepo(progress)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(RecyclerView(context).also { it.adapter = adapter })
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle, videoId or comment throws here, and the comment must be a
        // Comment or the cast fails.
        val replies = viewModel.replies(arguments!!.getString("videoId")!!, arguments!!.getSerializable("comment") as Comment)
        scope = MainScope().apply {
            launch { replies.collect(ChannelFlowCollector(adapter, 6)) }
            launch { adapter.loadStateFlow.collect(ChannelFlowCollector(this@CommentsRepliesFragment, 8)) }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        _binding = null
    }
}
