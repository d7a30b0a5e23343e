/*
 * Client identity model, sent as the context field of each request body.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class Context(
    val client: Client,
) {
    @Serializable
    data class Client(
        val clientName: String,
        val clientVersion: String,
        val hl: String,
    )
}
