/*
 * Declares playlist types; PUBLIC is the only constant, so a when over it has one case.
 */
package com.alvivel.sscoderr.spotuner.enums

enum class PlaylistType {
    PUBLIC
}
