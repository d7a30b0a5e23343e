package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.PlayerControlViewClickListener
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.alvivel.sscoderr.spotuner.ui.models.CommentsViewModel

class CommentsMainFragment : Fragment() {
    @JvmField var _binding: MetadataRepo? = null
    val viewModel: CommentsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        val commentsRV = RecyclerView(this)
        _binding = MetadataRepo(commentsRV)
        column(title(R.string.comments), button(R.string.scroll_to_top, PlayerControlViewClickListener(this@CommentsMainFragment, 10)), ScrollView(this).apply { addView(commentsRV) })
    }

    override fun onDestroyView() {
        _binding = null
    }
}
