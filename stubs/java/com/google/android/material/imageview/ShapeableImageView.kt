// Stand-in for Material's ShapeableImageView: a plain ImageView.
package com.google.android.material.imageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class ShapeableImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
