/*
 * Comment page reply: an optional total and continuation, and for each comment its author, text,
 * like and reply counts and a replies token.
 */
package com.torsanix.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class NextResponse(
    val commentCount: Int? = null,
    val contents: List<CommentRenderer> = emptyList(),
    val continuation: String? = null,
)

@Serializable
data class CommentRenderer(
    val authorText: Runs,
    val contentText: Runs,
    val likeCount: Long = 0,
    val replyCount: Int = 0,
    val repliesContinuation: String? = null,
)
