/*
 * Asks for a playlist name, creates a LocalPlaylist with it through the local playlists DAO, then
 * dismisses.
 */
package com.alvivel.sscoderr.spotuner.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist
import com.alvivel.sscoderr.spotuner.ui.extensions.button
import com.alvivel.sscoderr.spotuner.ui.extensions.column
import com.alvivel.sscoderr.spotuner.ui.extensions.input
import com.alvivel.sscoderr.spotuner.ui.extensions.title
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CreatePlaylistDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = requireContext().run {
        val name = input(R.string.playlistName)
        column(title(R.string.createPlaylist), name, button(R.string.createPlaylist) {
            val playlistName = name.text.toString().trim()
            // The name is trimmed first, so blank or whitespace-only input is ignored and the
            // dialog stays open; the DAO call and dismiss then run in order on MainScope's main
            // dispatcher.
            if (playlistName.isNotEmpty()) MainScope().launch {
                DatabaseHolder.database.localPlaylistsDao().createPlaylist(LocalPlaylist(0, playlistName, "", null))
                dismiss()
            }
        })
    }
}
