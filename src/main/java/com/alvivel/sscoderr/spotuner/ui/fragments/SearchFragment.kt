/*
 * Shows past search queries as a scrolling list of tappable rows. onCreateView returns the
 * container at once and fills it from the search history table in a coroutine on a main-thread
 * scope, in the order the query returns them. onDestroyView cancels that coroutine.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SearchFragment : Fragment() {
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val history = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        scope = MainScope().apply {
            launch {
                DatabaseHolder.database.searchHistoryDao().getAll().forEach { item ->
                    history.addView(TextView(history.context).apply {
                        text = item.query
                        // Padding is in raw pixels, not dp.
                        setPadding(32, 24, 32, 24)
                        // Tapping a row puts its query into MainActivity's searchView and submits
                        // it; the host must be a MainActivity or the cast throws.
                        setOnClickListener { (requireActivity() as MainActivity).searchView.setQuery(item.query, true) }
                    })
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(history) }
    }

    override fun onDestroyView() {
        scope?.cancel()
    }
}
