/*
 * Only a start_fragment setting of "downloads" changes the start destination; anything else,
 * including unset, gives music.
 */
package com.alvivel.sscoderr.spotuner.ui.extensions

import android.content.Context
import com.alvivel.sscoderr.spotuner.R
import okio.Utf8

fun Context.getStartFragmentId(): Int = when (Utf8.settings.getString("start_fragment", null)) {
    "downloads" -> R.id.downloadsFragment
    else -> R.id.musicFragment
}
