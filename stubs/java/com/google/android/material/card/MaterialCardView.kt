// Stand-in for Material's MaterialCardView: a plain FrameLayout.
package com.google.android.material.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MaterialCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
