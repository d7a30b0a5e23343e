// Stand-in for androidx.transition's Transition with its listener and listener notification.
package androidx.transition

/**
 * Open and empty here, unlike the abstract androidx Transition.
 */
open class Transition {
    interface TransitionListener {
        fun onTransitionStart(transition: Transition)
        fun onTransitionEnd(transition: Transition)
        fun onTransitionCancel(transition: Transition)
        fun onTransitionPause(transition: Transition)
        fun onTransitionResume(transition: Transition)
    }

    fun interface TransitionNotification {
        fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean)
    }
}
