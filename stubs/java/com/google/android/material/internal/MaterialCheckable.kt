// Stand-in for Material's MaterialCheckable.
package com.google.android.material.internal

/**
 * Extends no Checkable, unlike Material's interface.
 */
interface MaterialCheckable<T> {
    fun interface OnCheckedChangeListener<C> {
        fun onCheckedChanged(checkable: C, isChecked: Boolean)
    }
}
