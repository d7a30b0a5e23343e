/*
 * Serializable search request holding a Context plus optional query and params.
 */
package com.torsanix.innertube.models.body

import com.torsanix.innertube.models.Context
import kotlinx.serialization.Serializable

@Serializable
data class SearchBody(
    val context: Context,
    val query: String?,
    val params: String?
)
