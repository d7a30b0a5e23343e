/*
 * Holds one video entry of a local playlist, linked by playlistId; apart from the two ids and
 * videoId, every field may be null.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class LocalPlaylistItem(
    val id: Long,
    val playlistId: Long,
    val videoId: String,
    val title: String?,
    val uploadDate: String?,
    val uploader: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?,
    val thumbnailUrl: String?,
    val duration: Long?
)
