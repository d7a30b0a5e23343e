/*
 * List shelf models: a shelf has an optional title and rows, and each row has title and subtitle
 * runs, a thumbnail, an optional playlist id and a required navigation endpoint.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicShelfRenderer(
    val title: Runs? = null,
    val contents: List<Content> = emptyList(),
) {
    @Serializable
    data class Content(
        val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer,
    )
}

@Serializable
data class MusicResponsiveListItemRenderer(
    val title: Runs,
    val subtitle: Runs = Runs(),
    val thumbnail: String = "",
    val playlistId: String? = null,
    val navigationEndpoint: NavigationEndpoint,
)
