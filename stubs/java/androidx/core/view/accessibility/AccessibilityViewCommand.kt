// Stand-in for androidx.core's AccessibilityViewCommand.
package androidx.core.view.accessibility

import android.view.View

fun interface AccessibilityViewCommand {
    fun perform(view: View): Boolean
}
