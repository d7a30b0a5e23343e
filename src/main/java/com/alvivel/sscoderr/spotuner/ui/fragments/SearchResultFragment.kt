/*
 * Shows paged search results for the query and filter arguments under a progress bar. The view
 * model is scoped to this fragment, with a factory from RecomposerAction(26, this, owner), so it
 * outlives configuration changes. onViewCreated stores the query, then starts two main-scope
 * collectors: the paging flow into the adapter, and the adapter's load states. onDestroyView
 * cancels both and drops the binding.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.runtime.RecomposerAction
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.paging.ChannelFlowCollector
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import com.alvivel.sscoderr.spotuner.ui.adapters.SearchResultsAdapter
import com.alvivel.sscoderr.spotuner.ui.models.SearchResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SearchResultFragment : Fragment() {
    @JvmField var _binding: ImageLoader.Builder? = null
    private val owner = lazy<ViewModelStoreOwner> { this }
    private val viewModel: SearchResultViewModel by viewModels({ owner.value }) { RecomposerAction(26, this, owner)() as ViewModelProvider.Factory }
    private val adapter = SearchResultsAdapter()
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progress = ProgressBar(requireContext())
        // The RecyclerView sits inside its own LinearLayout, and that wrapper goes into the
        // binding object together with the progress bar.
        val extras = LinearLayout(requireContext()).apply { addView(RecyclerView(context).also { it.adapter = adapter }) }
        _binding = ImageLoader.Builder(progress, extras)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(extras)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // searchResults takes only the filter, so the query reaches the paging factory through the
        // view model, which RecomposerAction(29, ...) receives; it is set before the flow is
        // built. A missing query or filter argument becomes an empty string.
        viewModel.searchQuery = arguments?.getString("query").orEmpty()
        scope = MainScope().apply {
            launch { viewModel.searchResults(arguments?.getString("filter").orEmpty()).collect(ChannelFlowCollector(adapter, 6)) }
            launch { adapter.loadStateFlow.collect(ChannelFlowCollector(this@SearchResultFragment, 9)) }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        _binding = null
    }
}
