/*
 * Loads the player settings screen from XML and attaches a summary provider to the
 * "playback_speed" list; playbackSpeedSummary returns the selected entry label, or null when
 * nothing is chosen.
 */
package com.alvivel.sscoderr.spotuner.ui.preferences

import android.os.Bundle
import androidx.media3.session.StatelessCallback
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.alvivel.sscoderr.spotuner.R

class PlayerSettings : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.player_settings, rootKey)
        findPreference<ListPreference>("playback_speed")?.summaryProvider = StatelessCallback(20)
    }

    companion object {
        @JvmStatic
        fun playbackSpeedSummary(preference: ListPreference): CharSequence? = preference.entry
    }
}
