/*
 * Loads a browse page by ID and optional params, merges the items of all its sections into one
 * list, and exposes the items, a title, a loading flag and an error message as state flows.
 * loadBrowseData sets the passed title first and lets the page's own title replace it once loaded.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsanix.innertube.YouTube
import com.torsanix.innertube.models.YTItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Generic ViewModel for browse endpoints that may return multiple sections.
 * Flattens sections into a single list of YTItem.
 */
class BrowseViewModel : ViewModel() {
    /**
     * Null means nothing has loaded yet, which differs from an empty list returned by a page with
     * no items.
     */
    private val _items = MutableStateFlow<List<YTItem>?>(null)
    val items: StateFlow<List<YTItem>?> = _items.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _title = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = _title.asStateFlow()

    fun loadBrowseData(title: String?, browseId: String, params: String?) {
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null
            // Shows the caller's title while the request runs.
            _title.value = title
            try {
                val res = YouTube.browse(browseId, params)
                res.onSuccess { page ->
                    // Optionally override title from page metadata
                    _title.value = page.title ?: title
                    // Flatten all sections into one list
                    val flattened = ArrayList<YTItem>()
                    // Items keep the section order, then their order within each section; for
                    // example, sections of 3 and 2 items give 5 items.
                    for (section in page.items) {
                        flattened.addAll(section.items)
                    }
                    _items.value = flattened
                }.onFailure { throwable ->
                    _errorMessage.value = throwable.message ?: "Failed to load browse data"
                }
            } catch (e: Exception) {
                // Leaves any earlier items in place.
                _errorMessage.value = e.message ?: "An error occurred while loading browse data"
            } finally {
                _isLoading.value = false
            }
        }
    }
}
