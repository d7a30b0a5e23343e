// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a plain FrameLayout.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CoordinatorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
