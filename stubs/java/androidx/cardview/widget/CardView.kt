// Stand-in for androidx.cardview.widget.CardView: a plain frame.
package androidx.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class CardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
