/*
 * Navigation targets: a link may carry a watch endpoint with a video id, a browse endpoint, both
 * or neither.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
)

@Serializable
data class WatchEndpoint(
    val videoId: String,
)

@Serializable
data class BrowseEndpoint(
    val browseId: String?,
    val params: String? = null,
)
