/*
 * Serializable key/value pair with a JSON primitive value; missing fields decode to null and
 * JsonNull.
 */
package com.alvivel.sscoderr.spotuner.obj

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class PreferenceItem(
    val key: String? = null,
    val value: JsonPrimitive = JsonNull
)
