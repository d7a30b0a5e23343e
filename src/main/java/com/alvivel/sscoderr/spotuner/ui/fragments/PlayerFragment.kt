package com.alvivel.sscoderr.spotuner.ui.fragments

import android.app.Activity
import androidx.fragment.app.Fragment

class PlayerFragment : Fragment() {
    var pipActivity: Activity? = null
}
