/*
 * Fetches the mood-and-genre listing once, when the view model is created, and exposes it through
 * three read-only state flows. The load runs in viewModelScope: it raises the loading flag, clears
 * the error, then stores either the list or an error message.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MoodAndGenresViewModel : ViewModel() {
    /**
     * Stays null until a load succeeds, and also after a failure, so the UI can tell "not loaded"
     * from an empty list.
     */
    private val _moodAndGenres = MutableStateFlow<List<com.torsanix.innertube.pages.MoodAndGenres>?>(null)
    val moodAndGenres: StateFlow<List<com.torsanix.innertube.pages.MoodAndGenres>?> = _moodAndGenres.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    init {
        loadMoodAndGenres()
    }

    private fun loadMoodAndGenres() {
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null
            
            try {
                YouTube.moodAndGenres().fold(
                    { moodAndGenresData ->
                        _moodAndGenres.value = moodAndGenresData
                    },
                    { error ->
                        _errorMessage.value = error.message ?: "Failed to load mood and genres"
                    }
                )
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "An error occurred while loading mood and genres"
            } finally {
                // Sits in finally so the flag drops on success, on a reported failure and on a
                // thrown exception alike.
                _isLoading.value = false
            }
        }
    }
}
