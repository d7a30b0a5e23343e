// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: makes the page fragments as the pager shows them (the shown one only, so none to collect).
package androidx.viewpager2.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class FragmentStateAdapter(private val fragment: Fragment) {
    @JvmField var mIsInGracePeriod = false

    abstract fun getItemCount(): Int

    fun gcFragments() {}
    abstract fun createFragment(position: Int): Fragment

    internal fun show(pager: ViewGroup, position: Int) {
        if (position < getItemCount()) fragment.childFragmentManager.replace(pager, createFragment(position), false)
    }
}
