package com.alvivel.sscoderr.spotuner.ui.models

import androidx.compose.runtime.`Recomposer$performRecompose$1$1`
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.alvivel.sscoderr.spotuner.ui.models.sources.SearchPagingSource

class SearchResultViewModel : ViewModel() {
    var searchQuery = ""

    fun searchResults(filter: String) = Pager(PagingConfig(20)) { `Recomposer$performRecompose$1$1`(29, this, filter)() as SearchPagingSource }.flow
}
