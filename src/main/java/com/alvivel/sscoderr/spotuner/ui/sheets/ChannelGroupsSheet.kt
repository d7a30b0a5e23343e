/*
 * Bottom sheet that lists stored subscription groups by name between a title and a new-group
 * button. The view is returned at once with an empty container, and a coroutine on a new MainScope
 * then fills it with one TextView per group from the DAO's getAll.
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.alvivel.sscoderr.spotuner.ui.models.EditChannelGroupsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChannelGroupsSheet : BottomSheetDialogFragment() {
    /**
     * activityViewModels ties the model to the host activity, so every sheet using the same
     * delegate shares one instance.
     */
    val channelGroupsModel: EditChannelGroupsModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        // The container starts empty, so the sheet shows no groups until the query returns.
        val groups = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        MainScope().launch {
            DatabaseHolder.database.subscriptionGroupsDao().getAll().forEach { group ->
                groups.addView(TextView(this@run).apply { text = group.name })
            }
        }
        column(title(R.string.channel_groups), groups, button(R.string.new_group, PlayerControlViewClickListener(this@ChannelGroupsSheet, 13)))
    }
}
