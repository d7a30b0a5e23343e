/*
 * Next request body: client context, optional video id and optional continuation.
 */
package com.torsanix.innertube.models.body

import com.torsanix.innertube.models.Context
import kotlinx.serialization.Serializable

@Serializable
data class NextBody(
    val context: Context,
    val videoId: String?,
    val continuation: String?
)
