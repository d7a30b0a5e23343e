package com.alvivel.sscoderr.spotuner.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment

// A value of extension-function type, so both setupFragmentAnimation(fragment, view) and setupFragmentAnimation(view) call it.
val setupFragmentAnimation: Fragment.(View) -> Unit = { view ->
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(250).start()
}
