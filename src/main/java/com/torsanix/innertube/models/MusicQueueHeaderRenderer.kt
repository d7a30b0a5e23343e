/*
 * Serializable queue header model holding a title and a subtitle, both required Runs.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class MusicQueueHeaderRenderer(
    val title: Runs,
    val subtitle: Runs,
)
