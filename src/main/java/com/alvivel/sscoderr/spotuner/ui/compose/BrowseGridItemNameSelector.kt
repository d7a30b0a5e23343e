package com.alvivel.sscoderr.spotuner.ui.compose

import com.torsanix.innertube.models.Artist

// Maps an artist to its display name.
class BrowseGridItemNameSelector : (Artist) -> String {
    /**
     * Returns the name as stored, with no trimming or fallback.
     */
    override fun invoke(it: Artist) = it.name
}
