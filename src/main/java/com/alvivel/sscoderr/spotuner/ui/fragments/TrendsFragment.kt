/*
 * Builds a bare column with the trends title and a settings button whose click goes to
 * PlayerControlViewClickListener(this, 11); nothing here loads content.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title

class TrendsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        column(title(R.string.trends), button(R.string.settings, PlayerControlViewClickListener(this@TrendsFragment, 11)))
    }
}
