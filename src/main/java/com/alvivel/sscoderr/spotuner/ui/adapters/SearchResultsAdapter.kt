package com.alvivel.sscoderr.spotuner.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.`Recomposer$performRecompose$1$1`
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torsanix.innertube.models.YTItem

class SearchResultsAdapter : PagingDataAdapter<Any, SearchResultsAdapter.ViewHolder>() {
    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) as YTItem
        holder.title.text = item.title
        holder.title.setOnClickListener { `Recomposer$performRecompose$1$1`(13, item, it.context)() }
    }
}
