/*
 * Calls loadMusicData on every invocation, with no check here for already loaded data.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel

fun ensureMusicDataLoaded(viewModel: MusicViewModel, context: Context) {
    viewModel.loadMusicData(context)
}
