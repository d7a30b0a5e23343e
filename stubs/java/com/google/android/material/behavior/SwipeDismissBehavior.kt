// Stand-in for Material's SwipeDismissBehavior.
package com.google.android.material.behavior

import android.view.View

/**
 * Handles no touches, so unlike Material's it never dismisses.
 */
open class SwipeDismissBehavior<V : View> {
    var swipeDirection = 2
    var listener: OnDismissListener? = null

    open fun canSwipeDismissView(view: View) = true

    fun interface OnDismissListener {
        fun onDismiss(view: View)
    }
}
