/*
 * Holds a subscribed channel by id; name and avatar may be null.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class LocalSubscription(val channelId: String, val name: String?, val avatar: String?, val verified: Boolean)
