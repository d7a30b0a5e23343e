/*
 * Serializable comment record with like and reply counts and a nullable repliesPage.
 */
package com.alvivel.sscoderr.spotuner.api.obj

import java.io.Serializable

data class Comment(
    val author: String,
    val commentText: String,
    val likeCount: Long,
    val replyCount: Int,
    val repliesPage: String?,
) : Serializable
