/*
 * Serializable shapes of a browse reply, whose content sections may each hold a music shelf, a
 * playlist shelf or a grid of navigation buttons. Every BrowseResponse and SectionContent field
 * has a default and may be missing from the JSON, while grid and button fields are required.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class BrowseResponse(
    val header: MusicQueueHeaderRenderer? = null,
    val thumbnail: String = "",
    val chips: List<ChipCloudChipRenderer>? = null,
    val contents: List<SectionContent> = emptyList(),
    val continuation: String? = null,
)

@Serializable
data class SectionContent(
    val musicShelfRenderer: MusicShelfRenderer? = null,
    val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer? = null,
    val gridRenderer: GridRenderer? = null,
)

@Serializable
data class GridRenderer(
    val title: Runs,
    val items: List<MusicNavigationButtonRenderer>,
)

@Serializable
data class MusicNavigationButtonRenderer(
    val buttonText: Runs,
    val clickCommand: BrowseEndpoint,
)

@Serializable
data class ChipCloudChipRenderer(
    val text: Runs,
    val navigationEndpoint: NavigationEndpoint,
)
