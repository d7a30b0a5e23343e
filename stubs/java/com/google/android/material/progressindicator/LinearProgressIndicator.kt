// Stand-in for Material's LinearProgressIndicator: a plain ProgressBar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class LinearProgressIndicator(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
