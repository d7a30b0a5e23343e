/*
 * Holds a local playlist's id, name and thumbnail; only the description may be null.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class LocalPlaylist(val id: Int, val name: String, val thumbnailUrl: String, val description: String?)
