package com.alvivel.sscoderr.spotuner.ui.models.sources

import androidx.paging.PagingSource
import androidx.work.`JobListenableFuture$1`
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.torsanix.innertube.YouTube
import java.io.IOException

// Search results for a query and filter; the comment forms (replies of a comment, comments with their count) have no service here
class SearchPagingSource(private val query: String, private val filter: String?) : PagingSource<String, Any>() {
    constructor(videoId: String, comment: Comment) : this(videoId, null as String?)

    constructor(videoId: String, onCommentCount: `JobListenableFuture$1`) : this(videoId, null as String?)

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        filter ?: return LoadResult.Error(IOException("No comment service"))
        return YouTube.search(query, YouTube.SearchFilter(filter)).fold(
            { LoadResult.Page(it.items, null, null) },
            { LoadResult.Error(it) },
        )
    }
}
