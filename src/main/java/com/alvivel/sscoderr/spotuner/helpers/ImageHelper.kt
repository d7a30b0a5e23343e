/*
 * Starts playback by filling PlayingQueue and moving MainActivity's NavController to the player
 * screen, and copies text to the clipboard. navigatePlaylistWithQueue turns songs into StreamItems
 * with "/watch?v=<id>" URLs, sets them as the queue and hands one video id to navigateVideo.
 * navigateVideo keeps the queue when updateCurrent accepts the id and otherwise replaces it with a
 * one-item queue.
 */
package com.alvivel.sscoderr.spotuner.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.StreamItem
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.torsanix.innertube.models.SongItem

object ImageHelper {
    fun navigatePlaylistWithQueue(context: Context, songs: List<SongItem>, index: Int, shuffle: Boolean) {
        // An empty list leaves both the queue and the screen unchanged.
        if (songs.isEmpty()) return
        val streams = songs.map(::streamItem)
        PlayingQueue.setStreams(if (shuffle) streams.shuffled() else streams)
        // With shuffle the id is the text after the last "=" in the first queued URL, so
        // "/watch?v=abc" gives "abc"; without shuffle, index must lie within songs or this throws.
        navigateVideo(context, if (shuffle) PlayingQueue.getStreams().first().url!!.substringAfterLast("=") else songs[index].id)
    }

    /**
     * A context that is not MainActivity only updates the queue, and no navigation happens.
     */
    fun navigateVideo(context: Context, videoId: String) {
        // When updateCurrent returns false, the whole queue is replaced by a single stream item
        // for this id.
        if (!PlayingQueue.updateCurrent(videoId)) PlayingQueue.setStreams(listOf(StreamItem(url = "/watch?v=$videoId", type = "stream")))
        (context as? MainActivity)?.run { navController.navigate(R.id.playerFragment) }
    }

    /**
     * Only helper, context and videoId are used; every other argument is accepted and not read.
     */
    @JvmStatic
    fun `navigateVideo$default`(
        helper: ImageHelper, context: Context, videoId: String, playlistId: String?, channelId: String?,
        keepQueue: Boolean, timestamp: Long, forceVideo: Boolean, audioOnly: Boolean, mask: Int,
    ) = helper.navigateVideo(context, videoId)

    /**
     * Puts the text on the system clipboard as plain text under the given label.
     */
    fun save(context: Context, label: String, text: String) {
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * uploaderName is the first artist, or null when there are none; duration is widened to Long
     * and stays null when absent.
     */
    private fun streamItem(song: SongItem) = StreamItem(
        url = "/watch?v=${song.id}",
        type = "stream",
        title = song.title,
        thumbnail = song.thumbnail,
        uploaderName = song.artists.firstOrNull()?.name,
        duration = song.duration?.toLong(),
    )
}
