package com.alvivel.sscoderr.spotuner.ui.activities

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
            setPreferencesFromResource(R.xml.settings, rootKey)
    }
}
