/*
 * Holds a mood or genre entry with the browse ID and params that open it.
 */
package com.alvivel.sscoderr.spotuner.ui.models.musictab

data class MoodAndGenresPlaylistItem(
    val id: String,
    val title: String,
    val browseId: String,
    val params: String?,
    val thumbnail: String? = null
)
