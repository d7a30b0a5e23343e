/*
 * Holds one watched video with optional metadata, a LocalDate upload date, and flags for shorts
 * and audio-player playback.
 */
package com.alvivel.sscoderr.spotuner.db.obj

import kotlinx.datetime.LocalDate

data class WatchHistoryItem(
    val videoId: String,
    val title: String?,
    val uploadDate: LocalDate?,
    val uploader: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?,
    val thumbnailUrl: String?,
    val duration: Long?,
    val isShort: Boolean,
    val isPlayedFromAudioPlayer: Boolean
)
