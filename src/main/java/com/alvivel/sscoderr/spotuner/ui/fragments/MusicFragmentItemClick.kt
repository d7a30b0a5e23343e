/*
 * A click handler usable as a plain (String) -> Unit that turns an item id into navigation from
 * the music fragment. The destination is chosen by the type code fixed at construction.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import androidx.navigation.fragment.findNavController

class MusicFragmentItemClick(
    private val musicFragment: MusicFragment,
    private val type: Int
): (String) -> Unit {
    override fun invoke(id: String) {
        // Type 0 opens the album screen. Every other value, such as 1 or -5, opens the online
        // playlist screen with the same id.
        when (type) {
            0 -> {
                musicFragment.findNavController()
                    .navigate(
                        MusicFragmentDirections.ActionMusicFragmentToAlbumFragment(
                            id
                        )
                    )
            }
            else -> {
                musicFragment.findNavController()
                    .navigate(
                        MusicFragmentDirections.ActionMusicFragmentToOnlinePlaylistFragment(
                            id
                        )
                    )
            }
        }
    }
}
