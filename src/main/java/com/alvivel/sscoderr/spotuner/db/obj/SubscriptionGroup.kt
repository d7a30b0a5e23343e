/*
 * Holds a named group of channel ids together with an integer index.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class SubscriptionGroup(val name: String, val index: Int, val channels: List<String>)
