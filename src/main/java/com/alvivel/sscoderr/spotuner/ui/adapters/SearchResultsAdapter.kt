/*
 * Pages mixed search results and comments into TextViews. A comment shows its author, text and a
 * likes line, plus a replies line when it has replies, and that line's click opens onReplies. Any
 * other item is treated as a YTItem: its title is shown, and a click runs RecomposerAction with
 * 13.
 */
package com.alvivel.sscoderr.spotuner.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.RecomposerAction
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.torsanix.innertube.models.YTItem

class SearchResultsAdapter(private val onReplies: ((Comment) -> Unit)? = null) : PagingDataAdapter<Any, SearchResultsAdapter.ViewHolder>() {
    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Any item that is not a Comment, null included, goes to the YTItem cast, which throws for
         * other types.
         */
        val item = getItem(position)
        if (item !is Comment) {
            holder.title.text = (item as YTItem).title
            holder.title.setOnClickListener { RecomposerAction(13, item, it.context)() }
            return
        }
        val res = holder.title.resources
        /**
         * A replyCount of 3 gives a newline plus the comment_replies plural for 3; 0 gives an
         * empty string, which also keeps the click below from being set.
         */
        val replies = if (item.replyCount > 0) "\n" + res.getQuantityString(R.plurals.comment_replies, item.replyCount, item.replyCount) else ""
        /**
         * likeCount is narrowed to Int only to pick the plural form, while the full value is what
         * gets formatted.
         */
        holder.title.text = "${item.author}\n${item.commentText}\n${res.getQuantityString(R.plurals.comment_likes, item.likeCount.toInt(), item.likeCount)}$replies"
        if (replies.isNotEmpty() && onReplies != null) holder.title.setOnClickListener { onReplies.invoke(item) }
    }
}
