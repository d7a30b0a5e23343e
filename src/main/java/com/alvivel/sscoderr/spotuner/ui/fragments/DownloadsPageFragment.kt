/*
 * Lists saved downloads as rows inside a scrolling vertical LinearLayout. onViewCreated reads the
 * VIDEO flag, then on a main-thread scope loads every download from the database, keeps those
 * matching the flag and inflates one row per download in the order returned. onDestroyView cancels
 * that scope.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.alvivel.sscoderr.spotuner.databinding.VideoRowBinding
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.enums.FileType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DownloadsPageFragment : Fragment() {
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = (view as ScrollView).getChildAt(0) as LinearLayout
        val video = arguments!!.getBoolean(VIDEO)
        scope = MainScope().apply {
            launch {
                val downloads = DatabaseHolder.database.downloadDao().getAll()
                    .filter { item -> item.downloadItems.any { it.type == FileType.VIDEO } == video }
                for ((download, items) in downloads) {
                    VideoRowBinding.inflate(LayoutInflater.from(list.context), list).apply {
                        videoTitle.text = download.title
                        channelName.text = download.uploader
                        videoInfo.text = download.uploadDate?.toString()
                        thumbnailDuration.text = download.duration?.let(DateUtils::formatElapsedTime)
                        // The size shown is the sum of downloadSize over all of the row's files,
                        // audio and video alike, formatted as a short size string.
                        fileSize.text = Formatter.formatShortFileSize(list.context, items.sumOf { it.downloadSize })
                        // With no thumbnail path, the image view keeps whatever the inflated
                        // layout gave it.
                        download.thumbnailPath?.let { thumbnail.setImageBitmap(BitmapFactory.decodeFile(it.toString())) }
                        list.addView(root)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
    }

    companion object {
        /**
         * Argument key that holds true for the video page; DownloadsFragmentAdapter sets it.
         */
        const val VIDEO = "video"
    }
}
