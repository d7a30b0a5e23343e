/*
 * Stream details, with the upload time optional and kept both as a Long and as an Instant.
 */
package com.alvivel.sscoderr.spotuner.api.obj

import kotlinx.datetime.Instant

data class Streams(val title: String, val description: String, val views: Long, val uploaded: Long?, val uploadTimestamp: Instant?)
