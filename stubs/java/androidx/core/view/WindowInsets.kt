// Stand-in for androidx.core's WindowInsetsCompat and OnApplyWindowInsetsListener.
package androidx.core.view

import android.view.View

class WindowInsetsCompat

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
