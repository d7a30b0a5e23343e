/*
 * Pairs a video id with a saved playback position stored as a long.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class WatchPosition(val videoId: String, val position: Long)
