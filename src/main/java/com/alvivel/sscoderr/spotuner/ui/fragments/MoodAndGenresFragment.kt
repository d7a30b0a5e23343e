/*
 * Hosts the mood and genres screen as Jetpack Compose content inside a ComposeView, so no XML
 * layout is inflated. The view model is scoped to the activity, so it outlives this fragment's
 * view and is shared with other fragments of that activity. The composable receives the fragment
 * itself. The entry animation is skipped when this screen is the configured start destination.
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
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MoodAndGenresViewModel

class MoodAndGenresFragment: Fragment() {

    val viewModel:MoodAndGenresViewModel by this.activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { MoodAndGenresContent(this@MoodAndGenresFragment) }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireContext().getStartFragmentId() != R.id.moodAndGenresFragment) {
            setupFragmentAnimation(this, view)
        }
    }
}
