/*
 * Serializable request body holding a Context plus optional browse id, params and continuation.
 */
package com.torsanix.innertube.models.body

import com.torsanix.innertube.models.Context
import kotlinx.serialization.Serializable

@Serializable
data class BrowseBody(
    val context: Context,
    val browseId: String?,
    val params: String?,
    val continuation: String?
)
