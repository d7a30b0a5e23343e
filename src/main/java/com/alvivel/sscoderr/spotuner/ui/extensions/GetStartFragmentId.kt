package com.alvivel.sscoderr.spotuner.ui.extensions

import android.content.Context
import com.alvivel.sscoderr.spotuner.R
import okio.Utf8

/**
 * The destination the app opens on, from the "start_fragment" setting; the music tab by default.
 */
fun Context.getStartFragmentId(): Int = when (Utf8.settings.getString("start_fragment", null)) {
    "home" -> R.id.homeFragment
    "downloads" -> R.id.downloadsFragment
    else -> R.id.musicFragment
}
