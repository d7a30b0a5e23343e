// androidx.constraintlayout stand-in: Guideline, a view that takes no room
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Guideline(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        visibility = GONE
    }
}
