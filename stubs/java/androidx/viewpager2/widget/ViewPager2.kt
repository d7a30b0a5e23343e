// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's fragment for the current page.
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val callbacks = ArrayList<OnPageChangeCallback>()
    var adapter: FragmentStateAdapter? = null
        set(value) {
            field = value
            currentItem = 0
        }
    /**
     * Callbacks are notified even when the page is unchanged, unlike ViewPager2, which then
     * returns early.
     */
    var currentItem = 0
        set(value) {
            field = value
            adapter?.show(this, value)
            callbacks.forEach { it.onPageSelected(value) }
        }

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        callbacks.add(callback)
    }

    abstract class OnPageChangeCallback {
        open fun onPageSelected(position: Int) {}
    }
}
