/*
 * A no-argument click handler that navigates to playback of the playlist's songs, starting at
 * index 0, shuffled or in order according to the shuffle flag.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context

import androidx.compose.runtime.MutableState

import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.models.musictab.PlaylistData

class PlaylistQueueAction(
    private val context: Context,
    private val playlistData: MutableState<PlaylistData>,
    private val shuffle: Boolean,
) : () -> Unit {
    /**
     * playlistData.value is read at click time rather than at construction, so the call uses
     * whatever song list the state holds when the user taps.
     */
    override fun invoke() {
        ImageHelper.navigatePlaylistWithQueue(
            context,
            playlistData.value.songs,
            0,
            shuffle
        )
    }
}
