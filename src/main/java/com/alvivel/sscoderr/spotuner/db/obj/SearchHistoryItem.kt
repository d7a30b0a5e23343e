/*
 * Wraps one search query; two items are equal when their queries match.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class SearchHistoryItem(val query: String)
