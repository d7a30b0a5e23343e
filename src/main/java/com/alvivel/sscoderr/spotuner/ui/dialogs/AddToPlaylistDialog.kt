/*
 * Shows a titled dialog with one create-playlist button, whose click is handled by a
 * PlayerControlViewClickListener holding this fragment and the code 7. The view is built with the
 * Views.kt helpers on the fragment's context.
 */
package com.alvivel.sscoderr.spotuner.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title

class AddToPlaylistDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        column(title(R.string.addToPlaylist), button(R.string.createPlaylist, PlayerControlViewClickListener(this@AddToPlaylistDialog, 7)))
    }
}
