/*
 * Lists stored custom instances, each as a two-line text of name and API URL, above an add button
 * handled by PlayerControlViewClickListener with code 8.
 */
package com.alvivel.sscoderr.spotuner.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CustomInstancesListDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        val instances = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The container is returned empty and filled once the DAO query finishes, so rows appear
        // after the dialog is shown; this method fills it only once.
        MainScope().launch {
            DatabaseHolder.database.customInstanceDao().getAll().forEach { instance ->
                instances.addView(TextView(this@run).apply { text = "${instance.name}\n${instance.apiUrl}" })
            }
        }
        column(title(R.string.customInstance), instances, button(R.string.addInstance, PlayerControlViewClickListener(this@CustomInstancesListDialog, 8)))
    }
}
