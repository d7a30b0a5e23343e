// Stand-in for Material's FloatingActionButton: a plain ImageButton.
package com.google.android.material.floatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

class FloatingActionButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)
