/*
 * Bottom sheet that presents a VideoStats as three text rows (the labeled video id, the video info
 * and the audio info) between a title and a copy button.
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.PlayerControlViewClickListener
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.obj.VideoStats
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StatsSheet(val stats: VideoStats) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        // E.g. video id "abc" yields a row made of the localized video id label, a colon and
        // "abc"; the other two rows show their text unchanged.
        val rows = listOf(getString(R.string.video_id) + ": " + stats.videoId, stats.videoInfo, stats.audioInfo).map { row -> TextView(this).apply { text = row } }
        column(title(R.string.stats_for_nerds), *rows.toTypedArray(), button(R.string.copy, PlayerControlViewClickListener(this@StatsSheet, 16)))
    }
}
