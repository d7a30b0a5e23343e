// androidx.viewbinding stand-in: ViewBinding
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    fun getRoot(): View
}
