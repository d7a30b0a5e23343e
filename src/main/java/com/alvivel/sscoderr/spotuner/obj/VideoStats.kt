/*
 * Pairs a video id with its video info and audio info text.
 */
package com.alvivel.sscoderr.spotuner.obj

data class VideoStats(val videoId: String, val videoInfo: String, val audioInfo: String)
