/*
 * Bottom sheet whose view is built in code rather than inflated: a column holding an add-to-group
 * title and a close button.
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddChannelToGroupSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        // requireContext throws IllegalStateException if the sheet is not attached when its view
        // is created.
        column(title(R.string.add_to_group), button(R.string.close, PlayerControlViewClickListener(this@AddChannelToGroupSheet, 12)))
    }
}
