/*
 * Handles a tap on a song. Depending on classId, it either goes straight to the video through
 * ImageHelper or opens VideoOptionsBottomSheet for that song. On the sheet path it turns the
 * SongItem into a StreamItem and registers a result listener on the activity's fragment manager.
 * It then shows the sheet with the StreamItem in its arguments, and the listener is set before
 * show so that any result the sheet posts has a receiver.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.fragment.app.FragmentManager
import coil3.util.LifecyclesKt
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import com.alvivel.sscoderr.spotuner.ui.sheets.VideoOptionsBottomSheet
import com.torsanix.innertube.models.SongItem

// Even classIds up to 4 open the video, all others show the options sheet
class VideoItemAction(
    private val context: Context,
    private val song: SongItem,
    private val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0, 2, 4 -> {
                ImageHelper.`navigateVideo$default`(
                    ImageHelper,
                    context,
                    song.id,
                    null,
                    null,
                    false,
                    0L,
                    false,
                    true,
                    252
                )
            }

            else -> {
                // If the context is not a BaseActivity, no sheet is shown and the tap does
                // nothing.
                val baseActivity: BaseActivity? = context as? BaseActivity
                if (baseActivity != null) {
                    val supportFragmentManager: FragmentManager = baseActivity.getSupportFragmentManager()
                    // The watch and channel URLs are built from the song id and the first artist's
                    // id. The uploader fields stay null when the artist list is empty, and a null
                    // duration stays null.
                    val startItem = StreamItem(
                        url = "https://www.youtube.com/watch?v=${song.id}",
                        type = "stream",
                        title = song.title,
                        thumbnail = song.thumbnail,
                        uploaderName = song.artists.firstOrNull()?.name,
                        uploaderUrl = song.artists.firstOrNull()?.id?.let { "https://www.youtube.com/channel/$it" },
                        duration = song.duration?.toLong(),
                        views = null,
                        uploaderAvatar = null,
                        viewCount = 0L,
                        textualUploadDate = null,
                        isUploaderVerified = false
                    )
                    // Setting a listener for this key replaces any earlier one, and tying it to
                    // the activity removes it when the activity is destroyed. classId 1, 3 and 5
                    // map to the first three shared listeners, and any other value maps to the
                    // fourth.
                    supportFragmentManager.setFragmentResultListener(
                        "video_options_sheet_request_key",
                        baseActivity,
                        when (classId) {
                            1 -> VideoOptionsResultListener.INSTANCE
                            3 -> VideoOptionsResultListener.`INSTANCE$1`
                            5 -> VideoOptionsResultListener.`INSTANCE$2`
                            else -> VideoOptionsResultListener.`INSTANCE$3`
                        }
                    )
                    val videoOptionsBottomSheet = VideoOptionsBottomSheet()
                    videoOptionsBottomSheet.arguments = (
                        LifecyclesKt.bundleOf(
                            Pair("streamItem", startItem)
                        )
                    )
                    // The sheet is tagged with its class name in the fragment manager.
                    videoOptionsBottomSheet.show(supportFragmentManager, VideoOptionsBottomSheet::class.java.getName())
                }
            }
        }
    }
}
