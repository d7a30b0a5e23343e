/*
 * Builds the paging flows behind both comment screens, 20 items per page, and holds a nullable
 * comment count that the main screen displays.
 */
package com.alvivel.sscoderr.spotuner.ui.models

import androidx.compose.runtime.RecomposerAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.alvivel.sscoderr.spotuner.ui.models.sources.SearchPagingSource
import kotlinx.coroutines.flow.MutableStateFlow

class CommentsViewModel : ViewModel() {
    val _currentCommentsPosition = MutableLiveData<Int>()
    val currentCommentsPosition: LiveData<Int> = _currentCommentsPosition
    val commentCount = MutableStateFlow<Int?>(null)

    fun comments(videoId: String) = Pager(PagingConfig(20)) {
        // Each new paging source clears the count, so after a refresh no number shows until a page
        // reports one.
        commentCount.value = null
        RecomposerAction(28, videoId, this)() as SearchPagingSource
    }.flow

    fun replies(videoId: String, comment: Comment) =
        Pager(PagingConfig(20)) { RecomposerAction(23, videoId, comment)() as SearchPagingSource }.flow
}
