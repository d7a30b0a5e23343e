/*
 * Shows the downloads screen as a ViewPager2 pager linked to a tab layout. The view binding is
 * created in onViewCreated and cleared in onDestroyView. The pager adapter and the tab
 * configurator both receive this fragment. The entry animation runs only when this destination is
 * not the start fragment.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.databinding.FragmentDownloadsBinding
import com.alvivel.sscoderr.spotuner.ui.extensions.getStartFragmentId
import com.alvivel.sscoderr.spotuner.ui.extensions.setupFragmentAnimation
import com.google.android.material.tabs.TabLayoutMediator

class DownloadsFragment : Fragment(R.layout.fragment_downloads) {

    private var _binding: FragmentDownloadsBinding? = null
    private val binding get() = _binding

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be freed while the fragment instance
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentDownloadsBinding.bind(view)
        binding?.downloadsPager?.adapter = DownloadsFragmentAdapter(this)
        // attach() must run after the adapter above is set, since TabLayoutMediator needs the
        // pager's adapter. The !! assertions hold because the binding was just assigned.
        TabLayoutMediator(binding?.tabLayout!!, binding?.downloadsPager!!, DownloadsTabConfigurator(this)).attach()
        if (requireContext().getStartFragmentId() != R.id.downloadsFragment) {
            setupFragmentAnimation(this, binding?.root!!)
        }
    }
}
