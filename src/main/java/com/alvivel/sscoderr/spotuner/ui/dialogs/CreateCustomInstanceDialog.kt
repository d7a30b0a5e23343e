/*
 * Collects a name, an API URL and a frontend URL and trims them. The add button stores them as a
 * CustomInstance through the DAO, then dismisses.
 */
package com.alvivel.sscoderr.spotuner.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.DialogFragment
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.input
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CreateCustomInstanceDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        val name = input(R.string.instance_name)
        val apiUrl = input(R.string.instance_api_url)
        val frontendUrl = input(R.string.instance_frontend_url)
        column(title(R.string.addInstance), name, apiUrl, frontendUrl, button(R.string.addInstance) {
            val instance = CustomInstance(name.text.toString().trim(), apiUrl.text.toString().trim(), frontendUrl.text.toString().trim())
            if (instance.name.isNotEmpty() && URLUtil.isNetworkUrl(instance.apiUrl)) MainScope().launch {
                DatabaseHolder.database.customInstanceDao().insert(instance)
                // Dismiss runs only after the insert returns, on the main dispatcher that
                // MainScope uses.
                dismiss()
            }
        })
    }
}
