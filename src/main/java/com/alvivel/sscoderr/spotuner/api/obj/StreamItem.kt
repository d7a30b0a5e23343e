/*
 * Serializable stream entry whose every field is nullable with a null default, so an instance can
 * be built from any subset of values, including none.
 */
package com.alvivel.sscoderr.spotuner.api.obj

import java.io.Serializable

data class StreamItem(
    val url: String? = null,
    val type: String? = null,
    val title: String? = null,
    val thumbnail: String? = null,
    val uploaderName: String? = null,
    val uploaderUrl: String? = null,
    val duration: Long? = null,
    val views: Long? = null,
    val uploaderAvatar: String? = null,
    val viewCount: Long? = null,
    val textualUploadDate: String? = null,
    val isUploaderVerified: Boolean? = null,
) : Serializable
