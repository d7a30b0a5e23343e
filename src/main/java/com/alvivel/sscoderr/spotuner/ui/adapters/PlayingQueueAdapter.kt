/*
 * Lists PlayingQueue's stream titles in plain TextViews and bolds the current item. It keeps no
 * copy of the queue: count and titles are read from PlayingQueue at each call, so the adapter must
 * be notified whenever the queue changes.
 */
package com.alvivel.sscoderr.spotuner.ui.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.util.PlayingQueue

class PlayingQueueAdapter : RecyclerView.Adapter<PlayingQueueAdapter.QueueViewHolder>() {
    class QueueViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QueueViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) })

    override fun onBindViewHolder(holder: QueueViewHolder, position: Int) {
        // position must be below the queue size, which holds only while the queue has not shrunk
        // since the last notify.
        holder.title.text = PlayingQueue.getStreams()[position].title
        // Both styles are set explicitly because recycled views keep their previous typeface.
        holder.title.setTypeface(null, if (position == PlayingQueue.currentIndex()) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun getItemCount() = PlayingQueue.getStreams().size
}
