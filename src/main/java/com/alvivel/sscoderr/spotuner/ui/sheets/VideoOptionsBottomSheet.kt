/*
 * show opens an AlertDialog titled with the StreamItem from this fragment's arguments and showing
 * its uploader name; dismissing it sets an empty fragment result under
 * "video_options_sheet_request_key".
 */
package com.alvivel.sscoderr.spotuner.ui.sheets

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem

class VideoOptionsBottomSheet : Fragment() {
    fun show(manager: FragmentManager, tag: String?) {
        @Suppress("DEPRECATION")
        val item = arguments?.getSerializable("streamItem") as StreamItem
        AlertDialog.Builder(manager.activity)
            .setTitle(item.title)
            .setMessage(item.uploaderName)
            .setOnDismissListener { manager.setFragmentResult("video_options_sheet_request_key", Bundle()) }
            .show()
    }
}
