// Stand-in for androidx.core's ViewCompat.animate and ViewPropertyAnimatorCompat over the view's own animator.
package androidx.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object ViewCompat {
    @JvmStatic
    fun animate(view: View) = ViewPropertyAnimatorCompat(view)
}

/**
 * Only the end callback exists here; androidx's listener also has start and cancel callbacks.
 */
interface ViewPropertyAnimatorListener {
    fun onAnimationEnd(view: View)
}

class ViewPropertyAnimatorCompat(private val view: View) {
    fun alpha(value: Float) = apply { view.animate().alpha(value) }

    fun setListener(listener: ViewPropertyAnimatorListener?) = apply {
        view.animate().setListener(listener?.let {
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = it.onAnimationEnd(view)
            }
        })
    }

    fun cancel() = view.animate().cancel()
}
