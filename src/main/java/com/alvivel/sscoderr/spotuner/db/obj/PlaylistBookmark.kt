/*
 * Holds a bookmarked playlist by id with its video count; every descriptive field may be null.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class PlaylistBookmark(
    val videos: Int,
    val playlistId: String,
    val playlistName: String?,
    val thumbnailUrl: String?,
    val uploader: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?
)
