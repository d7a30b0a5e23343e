/*
 * Fetches an album with its songs through YouTube.album and publishes the album data, a loading
 * flag and an error message as read-only state flows. Each loadAlbum call runs in the view model's
 * scope and updates all three.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying album with songs and other versions
 */
class AlbumViewModel : ViewModel() {
    /**
     * Starts with no album and empty lists, so observers see an empty album until a load succeeds;
     * a failed load keeps the previous data.
     */
    private val _albumData = MutableStateFlow(AlbumData(
        album = null,
        songs = emptyList(),
        otherVersions = emptyList()
    ))
    val albumData: StateFlow<AlbumData> = _albumData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Load album data by album ID
     */
    fun loadAlbum(albumId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            // Clears the old error so that a successful retry shows none.
            _errorMessage.value = null

            try {
                val result = YouTube.album(albumId, withSongs = true)
                
                result.onSuccess { albumPage ->
                    _albumData.value = AlbumData(
                        album = albumPage.album,
                        songs = albumPage.songs,
                        otherVersions = albumPage.otherVersions
                    )
                }.onFailure { throwable ->
                    _errorMessage.value = throwable.message ?: "Failed to load album"
                }
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "An error occurred while loading the album"
            } finally {
                // Runs after success, failure or a thrown exception, so the flag is reset after
                // each load.
                _isLoading.value = false
            }
        }
    }
}
