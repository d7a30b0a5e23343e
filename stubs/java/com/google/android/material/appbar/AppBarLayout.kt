// Stand-in for Material's AppBarLayout: a plain LinearLayout.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AppBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
