/*
 * Labels the download tabs: position 0 reads videos and every other position reads audio, which
 * must stay in step with the page order in DownloadsFragmentAdapter.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import androidx.fragment.app.Fragment
import com.alvivel.sscoderr.spotuner.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DownloadsTabConfigurator(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.videos else R.string.audio)
    }
}
