/*
 * One PagingSource with String continuation keys serves three jobs: search when a filter is given,
 * and comments or replies when the filter is null, which both secondary constructors arrange.
 * Search returns a single page with no keys. Comment pages chain through the continuation until it
 * is null.
 */
package com.alvivel.sscoderr.spotuner.ui.models.sources

import androidx.paging.PagingSource
import androidx.work.ValueCallback
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.torsanix.innertube.YouTube

// Search results for a query and filter; the comment forms load a comment's replies, or a video's comments reporting their count
class SearchPagingSource(private val query: String, private val filter: String?) : PagingSource<String, Any>() {
    private var comment: Comment? = null
    private var onCommentCount: ValueCallback? = null

    constructor(videoId: String, comment: Comment) : this(videoId, null as String?) {
        this.comment = comment
    }

    constructor(videoId: String, onCommentCount: ValueCallback) : this(videoId, null as String?) {
        this.onCommentCount = onCommentCount
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        // A null filter means the comment path, where query holds the video id.
        filter ?: return loadComments(params.key)
        return YouTube.search(query, YouTube.SearchFilter(filter)).fold(
            { LoadResult.Page(it.items, null, null) },
            { LoadResult.Error(it) },
        )
    }

    private suspend fun loadComments(key: String?): LoadResult<String, Any> {
        // Replies start from the comment's repliesPage when no key is given yet; with neither, the
        // result is an empty final page.
        val result = comment?.let { YouTube.replies(key ?: it.repliesPage ?: return LoadResult.Page(emptyList(), null, null)) }
            ?: YouTube.comments(query, key)
        return result.fold(
            { page ->
                page.commentCount?.let { onCommentCount?.invoke(it) }
                LoadResult.Page(page.contents.map { Comment(it.authorText.text, it.contentText.text, it.likeCount, it.replyCount, it.repliesContinuation) }, null, page.continuation)
            },
            { LoadResult.Error(it) },
        )
    }
}
