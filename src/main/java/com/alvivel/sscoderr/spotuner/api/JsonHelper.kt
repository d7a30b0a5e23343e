/*
 * Holds one shared instance of the serialization library's default Json configuration.
 */
package com.alvivel.sscoderr.spotuner.api

import kotlinx.serialization.json.Json

object JsonHelper {
    val json = Json
}
