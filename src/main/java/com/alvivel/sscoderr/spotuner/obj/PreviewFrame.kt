/*
 * Pairs a preview URL with a frame's integer position and size.
 */
package com.alvivel.sscoderr.spotuner.obj

data class PreviewFrame(
    val previewUrl: String,
    val positionX: Int,
    val positionY: Int,
    val frameWidth: Int,
    val frameHeight: Int
)
