/*
 * Pairs a display name with an integer resolution value.
 */
package com.alvivel.sscoderr.spotuner.obj

data class VideoResolution(val name: String, val resolution: Int)
