/*
 * Loads one playlist on demand and exposes its header, its songs, a loading flag and an error
 * message as read-only state flows. Each loadPlaylist call launches a coroutine in viewModelScope
 * that sets the flag, clears the error, then either replaces the playlist data or records an
 * error.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnlinePlaylistViewModel : ViewModel() {
    /**
     * Starts with no playlist and no songs; a failed load keeps whatever the last successful load
     * stored.
     */
    private val _playlistData = MutableStateFlow(PlaylistData(null, emptyList()))
    val playlistData: StateFlow<PlaylistData> = _playlistData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    fun loadPlaylist(playlistId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            try {
                YouTube.playlist(playlistId).fold(
                    { playlistPage -> 
                        _playlistData.value = PlaylistData(
                            playlist = playlistPage.playlist,
                            songs = playlistPage.songs
                        )
                    },
                    { error -> 
                        _errorMessage.value = error.message ?: "Failed to load playlist"
                    }
                )
            } catch (e: Exception) {
                // Catches exceptions thrown by the call itself, which the fold's failure branch
                // never sees.
                _errorMessage.value = e.message ?: "An error occurred while loading the playlist"
            } finally {
                _isLoading.value = false
            }
        }
    }
}
