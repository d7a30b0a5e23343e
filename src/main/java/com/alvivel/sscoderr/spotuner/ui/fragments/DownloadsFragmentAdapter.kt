/*
 * Feeds a two-page pager. Position 0 gets a DownloadsPageFragment for video downloads and position
 * 1 one for the rest, matching the tab order set in DownloadsTabConfigurator.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DownloadsFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = DownloadsPageFragment().apply {
        arguments = Bundle().apply { putBoolean(DownloadsPageFragment.VIDEO, position == 0) }
    }
}
