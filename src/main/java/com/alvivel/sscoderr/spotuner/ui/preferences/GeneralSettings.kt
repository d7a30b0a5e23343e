/*
 * Loads the general settings screen from the general_settings XML and attaches a summary provider
 * to the "start_fragment" list; startFragmentSummary returns that list's selected entry label, or
 * null when no value is chosen.
 */
package com.alvivel.sscoderr.spotuner.ui.preferences

import android.os.Bundle
import androidx.media3.session.StatelessCallback
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.alvivel.sscoderr.spotuner.R

class GeneralSettings : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.general_settings, rootKey)
        findPreference<ListPreference>("start_fragment")?.summaryProvider = StatelessCallback(18)
    }

    companion object {
        @JvmStatic
        fun startFragmentSummary(preference: ListPreference): CharSequence? = preference.entry
    }
}
