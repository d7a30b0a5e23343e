/*
 * Holds a mutable search query and builds a paging flow of 20-item pages whose source factory
 * receives this view model and the filter.
 */
package com.alvivel.sscoderr.spotuner.ui.models

import androidx.compose.runtime.RecomposerAction
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.alvivel.sscoderr.spotuner.ui.models.sources.SearchPagingSource

class SearchResultViewModel : ViewModel() {
    var searchQuery = ""

    fun searchResults(filter: String) = Pager(PagingConfig(20)) { RecomposerAction(29, this, filter)() as SearchPagingSource }.flow
}
