/*
 * Builds navigation actions from the music screen. Each nested data class pairs an action id with
 * a Bundle carrying its single string argument. The private constructor stops the outer class from
 * being instantiated, leaving it only as a namespace.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvivel.sscoderr.spotuner.R

class MusicFragmentDirections private constructor() {
  data class ActionMusicFragmentToAlbumFragment(
    val albumId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_musicFragment_to_albumFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads. A fresh Bundle is built each
        // time arguments is read.
        result.putString("albumId", this.albumId)
        return result
      }
  }

  data class ActionMusicFragmentToOnlinePlaylistFragment(
    val playlistId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_musicFragment_to_onlinePlaylistFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("playlistId", this.playlistId)
        return result
      }
  }
}
