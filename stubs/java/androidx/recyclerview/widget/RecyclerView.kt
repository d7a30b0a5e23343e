// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical list creating and binding a view holder per item, with its layout manager.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

@Suppress("UNCHECKED_CAST")
class RecyclerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            value?.view = this
            bind()
        }

    /**
     * Creates and binds a holder for every item at once, always with view type 0 and no recycling,
     * while RecyclerView creates only what its layout manager lays out.
     */
    private fun bind() {
        removeAllViews()
        val adapter = adapter as Adapter<ViewHolder>? ?: return
        for (position in 0 until adapter.getItemCount()) {
            addView(adapter.onCreateViewHolder(this, 0).also {
                it.bindingAdapterPosition = position
                adapter.onBindViewHolder(it, position)
            }.itemView)
        }
    }

    fun smoothScrollToPosition(position: Int) {
        getChildAt(position)?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
    }

    private var layout: LayoutManager? = null

    fun setLayoutManager(manager: LayoutManager) {
        layout = manager.also { it.mRecyclerView = this }
    }

    /**
     * Throws when no manager is set, while RecyclerView returns null.
     */
    fun getLayoutManager() = layout!!

    fun getItemAnimator(): ItemAnimator? = null

    fun getItemDecorInsetsForChild(child: View) = Rect()

    fun exceptionLabel() = " ${super.toString()}, adapter:$adapter, layout:$layout, context:$context"

    abstract class ViewHolder(val itemView: View) {
        var bindingAdapterPosition = -1
            internal set

        fun getAbsoluteAdapterPosition() = bindingAdapterPosition
    }

    abstract class LayoutManager {
        @JvmField var mRecyclerView: RecyclerView? = null

        open fun canScrollHorizontally() = false
        open fun canScrollVertically() = false
    }

    abstract class ItemAnimator {
        abstract fun isRunning(): Boolean
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var view: RecyclerView? = null
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        abstract fun getItemCount(): Int
        fun notifyDataSetChanged() = view?.bind()
    }
}
