package com.alvivel.sscoderr.spotuner.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fades the fragment's view in as it enters. Callable as setupFragmentAnimation(fragment, view) or,
 * inside a fragment, setupFragmentAnimation(view).
 */
val setupFragmentAnimation: Fragment.(View) -> Unit = { view ->
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(250).start()
}
