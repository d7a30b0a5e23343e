package com.alvivel.sscoderr.spotuner.ui.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.alvivel.sscoderr.spotuner.ui.models.sources.SearchPagingSource

class CommentsViewModel : ViewModel() {
    val _currentCommentsPosition = MutableLiveData<Int>()
    val currentCommentsPosition: LiveData<Int> = _currentCommentsPosition

    fun replies(videoId: String, comment: Comment) = Pager(PagingConfig(20)) { SearchPagingSource(videoId, comment) }.flow
}
