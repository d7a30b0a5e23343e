// Stand-in for Material's Slider: the framework's SeekBar.
package com.google.android.material.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class Slider(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs)
