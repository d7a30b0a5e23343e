// Stand-in for Material's MaterialButtonToggleGroup: a plain LinearLayout.
package com.google.android.material.button

import android.content.Context
import android.widget.LinearLayout

class MaterialButtonToggleGroup(context: Context) : LinearLayout(context)
