/*
 * Text split into runs, each possibly linked; text joins all run texts with no separator.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class Runs(
    val runs: List<Run> = emptyList(),
) {
    val text get() = runs.joinToString("") { it.text }
}

@Serializable
data class Run(
    val text: String,
    val navigationEndpoint: NavigationEndpoint? = null,
)
