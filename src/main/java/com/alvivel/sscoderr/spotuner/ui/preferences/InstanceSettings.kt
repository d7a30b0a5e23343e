/*
 * Loads the instance settings screen from XML, attaches a summary provider to the "selectInstance"
 * list and opens a CustomInstancesListDialog when the "customInstances" row is tapped.
 */
package com.alvivel.sscoderr.spotuner.ui.preferences

import android.os.Bundle
import androidx.media3.session.StatelessCallback
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.dialogs.CustomInstancesListDialog

class InstanceSettings : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.instance_settings, rootKey)
        findPreference<ListPreference>("selectInstance")?.summaryProvider = StatelessCallback(19)
        findPreference<Preference>("customInstances")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // The dialog is shown on childFragmentManager, so it belongs to this fragment;
            // returning true marks the click as handled.
            CustomInstancesListDialog().show(childFragmentManager, null)
            true
        }
    }

    companion object {
        /**
         * Falls back to the raw stored value when it matches no entry label.
         */
        @JvmStatic
        fun instanceSummary(preference: ListPreference): CharSequence? = preference.entry ?: preference.value
    }
}
