/*
 * Lists a channel's items as paged search results. onCreateView builds a progress bar above a
 * RecyclerView backed by SearchResultsAdapter. onViewCreated stores the channelName argument as
 * the view model's query and starts two collectors on a main-thread scope: one feeds the paging
 * flow into the adapter, the other watches the adapter's load states. onDestroyView cancels both
 * and drops the binding.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.emoji2.text.EmojiProcessor
import androidx.fragment.app.Fragment
import androidx.paging.ChannelFlowCollector
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.ui.adapters.SearchResultsAdapter
import com.alvivel.sscoderr.spotuner.ui.models.SearchResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// A channel's items, found by its name
class ChannelContentFragment : Fragment() {
    @JvmField var _binding: EmojiProcessor? = null
    /**
     * Created directly, so each fragment instance has its own view model rather than one obtained
     * from a ViewModelProvider.
     */
    private val viewModel = SearchResultViewModel()
    private val adapter = SearchResultsAdapter()
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progress = ProgressBar(requireContext())
        _binding = EmojiProcessor(progress)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(RecyclerView(context).also { it.adapter = adapter })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing channelName becomes an empty query rather than null.
        viewModel.searchQuery = arguments?.getString("channelName").orEmpty()
        scope = MainScope().apply {
            launch { viewModel.searchResults("").collect(ChannelFlowCollector(adapter, 6)) }
            launch { adapter.loadStateFlow.collect(ChannelFlowCollector(this@ChannelContentFragment, 7)) }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        _binding = null
    }
}
