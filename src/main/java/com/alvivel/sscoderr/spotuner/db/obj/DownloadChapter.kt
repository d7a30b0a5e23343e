/*
 * Holds one chapter of a downloaded video, with its id, start and name.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class DownloadChapter(val id: Long, val start: Long, val videoId: String, val name: String, val thumbnailUrl: String?)
