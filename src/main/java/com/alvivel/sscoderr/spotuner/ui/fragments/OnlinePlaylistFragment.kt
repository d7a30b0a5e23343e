/*
 * Shows an online playlist by hosting Compose content in a fragment view. The navigation arguments
 * and the view model are resolved lazily and handed to OnlinePlaylistScreen inside AppTheme. The
 * screen's back callback navigates up the stack. Once the view exists, setupFragmentAnimation is
 * applied to it.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.RecomposerAction
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvivel.sscoderr.spotuner.ui.extensions.setupFragmentAnimation
import com.alvivel.sscoderr.spotuner.ui.models.musictab.OnlinePlaylistViewModel

class OnlinePlaylistFragment : Fragment() {

    private val args by navArgs<OnlinePlaylistFragmentArgs>()
    /**
     * Lazy, so the fragment is used as the store owner only when the view model is first
     * requested. The view model therefore lives as long as this fragment rather than its activity.
     */
    private val owner = lazy<ViewModelStoreOwner> { this }
    private val viewModel: OnlinePlaylistViewModel by viewModels({ owner.value }) { RecomposerAction(24, this, owner)() as ViewModelProvider.Factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            com.alvivel.sscoderr.spotuner.ui.extensions.AppTheme {
                OnlinePlaylistScreen(
                    args = args,
                    viewModel = viewModel,
                    onBack = { findNavController().navigateUp() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFragmentAnimation(view)
    }
}
