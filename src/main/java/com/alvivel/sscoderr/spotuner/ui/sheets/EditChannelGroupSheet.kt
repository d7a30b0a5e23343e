/*
 * Bottom sheet that renames the group held in the activity-scoped EditChannelGroupsModel. Pressing
 * okay trims the typed name and, if anything remains, swaps the stored group for a renamed copy in
 * a main-scope coroutine and then dismisses; an empty name leaves the sheet open and changes
 * nothing.
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.input
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.alvivel.sscoderr.spotuner.ui.models.EditChannelGroupsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditChannelGroupSheet : BottomSheetDialogFragment() {
    private val channelGroupsModel: EditChannelGroupsModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        // groupToEdit must be set before this sheet is shown, or the !! throws
        // NullPointerException.
        val group = channelGroupsModel.groupToEdit!!
        val name = input(R.string.group_name, group.name)
        column(title(R.string.edit_group), name, button(R.string.okay) {
            val groupName = name.text.toString().trim()
            if (groupName.isNotEmpty()) MainScope().launch {
                val dao = DatabaseHolder.database.subscriptionGroupsDao()
                // A group with an empty name counts as new, so nothing is deleted; e.g. renaming
                // "Rock" to "Metal" deletes "Rock" and then creates "Metal".
                if (group.name.isNotEmpty()) dao.deleteGroup(group.name)
                dao.createGroup(group.copy(name = groupName))
                dismiss()
            }
        }, button(R.string.cancel, PlayerControlViewClickListener(this@EditChannelGroupSheet, 14)))
    }
}
