/*
 * Wraps home-screen music actions as no-argument function objects, each holding a MusicViewModel
 * and Context so it can be passed as a () -> Unit callback. The play actions read a list from the
 * view model only when invoked and start queued playback at index 0, and PlayHomeSection chooses
 * between them by classId.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel

/**
 * Each call reloads the music data through refreshData.
 */
class RefreshMusicData(private val viewModel: MusicViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.refreshData(context)
    }
}

class PlayQuickPicks(private val viewModel: MusicViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        val songs = viewModel.quickPicks.value
        // Does nothing for a null or empty list. Otherwise it plays the whole list from the first
        // song.
        if (!songs.isNullOrEmpty()) {
            ImageHelper.navigatePlaylistWithQueue(context, songs, 0, false)
        }
    }
}

class PlayForgottenFavorites(private val viewModel: MusicViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        val songs = viewModel.forgottenFavorites.value
        if (!songs.isNullOrEmpty()) {
            ImageHelper.navigatePlaylistWithQueue(context, songs, 0, false)
        }
    }
}

class PlayHomeSection(private val viewModel: MusicViewModel, private val context: Context, private val classId: Int) : () -> Unit {
    /**
     * Only classId 1 plays quick picks, and any other value, such as 0 or 2, plays forgotten
     * favorites. A new action object is built on every call.
     */
    override fun invoke() = if (classId == 1) PlayQuickPicks(viewModel, context)() else PlayForgottenFavorites(viewModel, context)()
}
