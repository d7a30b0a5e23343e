// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: makes the page fragments as the pager shows them.
package androidx.viewpager2.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class FragmentStateAdapter(private val fragment: Fragment) {
    abstract fun getItemCount(): Int
    abstract fun createFragment(position: Int): Fragment

    internal fun show(pager: ViewGroup, position: Int) {
        if (position < getItemCount()) fragment.childFragmentManager.replace(pager, createFragment(position), false)
    }
}
