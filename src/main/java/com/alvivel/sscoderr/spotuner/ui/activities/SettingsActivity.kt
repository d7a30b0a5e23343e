/*
 * Shows the settings screen. The activity inflates its layout, wires back to a
 * PlayerControlViewClickListener with 6, and places SettingsFragment in R.id.settings. The
 * fragment loads R.xml.settings and, for the notification_time preference, writes the chosen time
 * as HH:mm text through Utf8.settings and shows it as the summary.
 */
package com.alvivel.sscoderr.spotuner.ui.activities

import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerControlViewClickListener
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import okio.Utf8

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.back).setOnClickListener(PlayerControlViewClickListener(this, 6))
        // replace runs on every onCreate, including after recreation, so a fresh SettingsFragment
        // replaces any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings, rootKey)
            // If the XML has no notification_time key, findPreference returns null and no listener
            // is set. newValue must be a LocalTime, or the cast throws; 9:05 is stored as "09:05".
            findPreference<Preference>("notification_time")?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                val time = (newValue as LocalTime).format(DateTimeFormatter.ofPattern("HH:mm"))
                // apply writes in the background; returning true afterwards lets the preference
                // keep the new value.
                Utf8.settings.edit().putString(preference.key, time).apply()
                preference.setSummary(time)
                true
            }
        }
    }
}
