/*
 * The view model comes from the activity, so its commentCount is shared with anything else using
 * that activity's CommentsViewModel. All wiring happens in onCreateView: an adapter whose click
 * opens replies, three collectors on a main-thread scope, and a column holding the title, count,
 * error text, a scroll-to-top button and the list. onDestroyView cancels the scope, which stops
 * all three collectors.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.PlayerControlViewClickListener
import androidx.paging.ChannelFlowCollector
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.adapters.SearchResultsAdapter
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.alvivel.sscoderr.spotuner.ui.models.CommentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// A video's comments with their count, the video id in the "videoId" argument; a comment with replies opens them in its place
class CommentsMainFragment : Fragment() {
    @JvmField var _binding: MetadataRepo? = null
    val viewModel: CommentsViewModel by activityViewModels()
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        val videoId = requireArguments().getString("videoId")!!
        // Replies replace this fragment in commentsContainer through the parent manager and go on
        // the back stack, so Back returns to the comment list. The comment travels as a
        // Serializable argument alongside the same videoId.
        val adapter = SearchResultsAdapter { comment ->
            val replies = CommentsRepliesFragment().apply {
                arguments = Bundle().apply {
                    putString("videoId", videoId)
                    putSerializable("comment", comment)
                }
            }
            parentFragmentManager.beginTransaction().replace(R.id.commentsContainer, replies).addToBackStack(null).commit()
        }
        val commentsRV = RecyclerView(this).also { it.adapter = adapter }
        val count = TextView(this)
        val error = TextView(this)
        _binding = MetadataRepo(commentsRV)
        scope = MainScope().apply {
            launch { viewModel.comments(videoId).collect(ChannelFlowCollector(adapter, 6)) }
            // A null count clears the text. Otherwise n is both the plural quantity and the format
            // argument, so 3 picks the comments_count form for 3 and fills it with 3.
            launch { viewModel.commentCount.collect { count.text = it?.let { n -> resources.getQuantityString(R.plurals.comments_count, n, n) } } }
            // Only refresh errors are shown; append errors and non-error states set the text to
            // null, which clears it.
            launch { adapter.loadStateFlow.collect { error.text = (it.refresh as? LoadState.Error)?.error?.message } }
        }
        column(title(R.string.comments), count, error, button(R.string.scroll_to_top, PlayerControlViewClickListener(this@CommentsMainFragment, 10)), ScrollView(this).apply { addView(commentsRV) })
    }

    override fun onDestroyView() {
        scope?.cancel()
        _binding = null
    }
}
