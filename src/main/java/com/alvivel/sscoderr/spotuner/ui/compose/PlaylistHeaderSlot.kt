/*
 * Adapts PlaylistHeader to an invokable object by holding its six arguments and passing them
 * through unchanged, in the same order, when invoked. No state is created or remembered here.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

class PlaylistHeaderSlot(
    private val playlist: PlaylistItem,
    private val songs: List<SongItem>,
    private val songCount: Int,
    private val onPlayClick: () -> Unit,
    private val onShuffleClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PlaylistHeader(playlist, songs, songCount, onPlayClick, onShuffleClick, modifier)
    }
}
