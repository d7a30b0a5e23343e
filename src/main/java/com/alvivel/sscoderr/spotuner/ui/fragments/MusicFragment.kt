/*
 * Hosts the music screen as Compose content in a ComposeView built in onCreateView. The view model
 * is obtained through activityViewModels, so it belongs to the hosting activity and survives this
 * fragment's view being recreated. The fragment passes itself to MusicContent. The entry animation
 * runs only when the music screen is not the start destination.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.getStartFragmentId
import com.alvivel.sscoderr.spotuner.ui.extensions.setupFragmentAnimation
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel

class MusicFragment: Fragment() {

    val viewModel:MusicViewModel by this.activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { MusicContent(this@MusicFragment) }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireContext().getStartFragmentId() != R.id.musicFragment) {
            setupFragmentAnimation(this, view)
        }
    }
}
