/*
 * Shows a no-internet screen with three exits. Retry pops back to the previous destination, but
 * only when isInternetAvailable reports a connection. The settings icon opens SettingsActivity,
 * and the downloads button navigates to the downloads screen.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.databinding.FragmentNointernetBinding
import com.alvivel.sscoderr.spotuner.ui.activities.SettingsActivity

class NoInternetFragment : Fragment(R.layout.fragment_nointernet) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        FragmentNointernetBinding.bind(view).apply {
            // While there is still no connection the tap does nothing, and the user stays on this
            // screen.
            retryButton.setOnClickListener { if (isInternetAvailable()) findNavController().popBackStack() }
            noInternetSettingsImageView.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        SettingsActivity::class.java
                    )
                )
            }
            downloads.setOnClickListener { findNavController().navigate(R.id.downloadsFragment) }
        }
    }
}
