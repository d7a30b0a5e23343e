// Stand-in for recyclerview's FastScroller, StaggeredGridLayoutManager, AsyncListDiffer, DiffUtil.DiffResult and an ItemTouchHelper recover animation.
package androidx.recyclerview.widget

import android.animation.ValueAnimator

class FastScroller {
    @JvmField var mAnimationState = 0
    @JvmField val mShowHideAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
}

class StaggeredGridLayoutManager : RecyclerView.LayoutManager() {
    fun checkForGaps() = false
}

interface ListUpdateCallback {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
}

class DiffUtil {
    class DiffResult(private val oldSize: Int, private val newSize: Int) {
        /**
         * Reports one removal of the whole old list, then one insertion of the whole new one,
         * while DiffUtil dispatches the computed minimal edits.
         */
        fun dispatchUpdatesTo(callback: ListUpdateCallback) {
            if (oldSize > 0) callback.onRemoved(0, oldSize)
            if (newSize > 0) callback.onInserted(0, newSize)
        }
    }
}

class AsyncListDiffer<T>(@JvmField val mUpdateCallback: ListUpdateCallback) {
    @JvmField var mMaxScheduledGeneration = 0
    @JvmField var mList: List<T>? = null
    @JvmField var mReadOnlyList: List<T> = emptyList()

    fun onCurrentListChanged(commitCallback: Runnable?) = commitCallback?.run()
}

class `ItemTouchHelper$3`(@JvmField val mViewHolder: RecyclerView.ViewHolder) {
    @JvmField var mOverridden = false
    @JvmField var mEnded = false
}
