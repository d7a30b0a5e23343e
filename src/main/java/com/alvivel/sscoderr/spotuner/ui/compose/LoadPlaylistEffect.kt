/*
 * Wraps a single call that asks the OnlinePlaylistViewModel to load the playlist with the given
 * id.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import com.alvivel.sscoderr.spotuner.ui.models.musictab.OnlinePlaylistViewModel

class LoadPlaylistEffect(
    private val viewModel: OnlinePlaylistViewModel,
    private val playlistId: String,
) {
    operator fun invoke() {
        viewModel.loadPlaylist(playlistId)
    }
}
