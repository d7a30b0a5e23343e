/*
 * Serializable playlist shelf model; entries reuse MusicShelfRenderer.Content, and playlistId may
 * be null.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicPlaylistShelfRenderer(
    val playlistId: String?,
    val contents: List<MusicShelfRenderer.Content>,
    val collapsedItemCount: Int,
)
