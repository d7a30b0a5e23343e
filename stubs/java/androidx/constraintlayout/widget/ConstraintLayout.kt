// Stand-in for androidx.constraintlayout.widget: ConstraintLayout lays its children out in a vertical column; a Guideline takes no room.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class ConstraintLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}

class Guideline(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        visibility = GONE
    }
}
