// Stand-in for androidx.core's AutoScrollHelper and ListViewAutoScrollHelper: the state of an edge auto-scroll and its speed ramp.
package androidx.core.widget

import android.view.View
import android.widget.ListView

abstract class AutoScrollHelper(@JvmField val `mTarget$1`: View) {
    @JvmField val mScroller = ClampedScroller()
    @JvmField var mAnimating = false
    @JvmField var mNeedsReset = false
    @JvmField var mNeedsCancel = false

    abstract fun shouldAnimate(): Boolean

    class ClampedScroller {
        @JvmField var mStartTime = 0L
        @JvmField var mStopTime = -1L
        @JvmField var mDeltaTime = 0L
        @JvmField var mStopValue = 0f
        @JvmField var mEffectiveRampDown = 500
        @JvmField var mTargetVelocityY = 0f

        fun getValueAt(time: Long): Float = when {
            time < mStartTime -> 0f
            // Ramps up over a fixed 500 ms to 1; androidx uses the set ramp-up time and halves
            // that fraction.
            mStopTime < 0 || time < mStopTime -> ((time - mStartTime) / 500f).coerceAtMost(1f)
            else -> mStopValue * (1 - ((time - mStopTime) / mEffectiveRampDown.toFloat()).coerceAtMost(1f))
        }
    }
}

class ListViewAutoScrollHelper(@JvmField val mTarget: ListView) : AutoScrollHelper(mTarget) {
    override fun shouldAnimate() = mScroller.mTargetVelocityY != 0f && mTarget.canScrollList(if (mScroller.mTargetVelocityY > 0) 1 else -1)
}
