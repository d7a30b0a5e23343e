// Stand-in for com.google.android.material.tabs: a row of tabs and the mediator tying them to a ViewPager2.
package com.google.android.material.tabs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

class TabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<Tab>()

    fun newTab() = Tab(TextView(context))

    fun addTab(tab: Tab) {
        tabs.add(tab)
        addView(tab.view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Shows the selection with a background tint, not Material's indicator.
     */
    internal fun select(position: Int) = tabs.forEachIndexed { i, tab ->
        tab.view.setBackgroundColor(if (i == position) Color.rgb(187, 222, 251) else Color.TRANSPARENT)
    }

    class Tab internal constructor(internal val view: TextView) {
        init {
            view.gravity = Gravity.CENTER
            view.setPadding(0, 24, 0, 24)
        }

        var text: CharSequence?
            get() = view.text
            set(value) {
                view.text = value
            }
    }
}

class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val strategy: TabConfigurationStrategy
) {
    fun interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    fun attach() {
        // No adapter throws NullPointerException here, IllegalStateException in Material; adapter
        // changes never rebuild the tabs.
        for (position in 0 until viewPager.adapter!!.getItemCount()) {
            val tab = tabLayout.newTab()
            strategy.onConfigureTab(tab, position)
            tab.view.setOnClickListener { viewPager.currentItem = position }
            tabLayout.addTab(tab)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = tabLayout.select(position)
        })
        tabLayout.select(viewPager.currentItem)
    }
}
