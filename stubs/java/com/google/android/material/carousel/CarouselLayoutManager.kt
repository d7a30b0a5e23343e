// Stand-in for Material's CarouselLayoutManager: re-lays out its list when the list's bounds change.
package com.google.android.material.carousel

import android.view.View
import androidx.media3.ui.PlayerControlViewLayoutChangeListener

class CarouselLayoutManager(private val recyclerView: View) {
    init {
        recyclerView.addOnLayoutChangeListener(PlayerControlViewLayoutChangeListener(this, 2))
    }

    fun refreshKeylineState() = recyclerView.requestLayout()
}
