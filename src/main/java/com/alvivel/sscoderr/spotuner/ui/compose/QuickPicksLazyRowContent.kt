/*
 * Supplies the items of a horizontal quick-picks row. When the LazyRow calls it with its interval
 * content, it adds one item per list entry. Keys come from SongItemKey and item bodies from
 * BrowseScreenItems, and both get the same list.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.alvivel.sscoderr.spotuner.workers.SongItemKey

class QuickPicksLazyRowContent(
    private val quickPicksList: List<Any?>,
    private val context: Context,
    private val classId: Int,
) : Function1<LazyListIntervalContent, Unit> {

    override fun invoke(`$this$LazyRow`: LazyListIntervalContent) {
        when (classId) {
            // classId 0 pairs key selector 5 with BrowseScreenItems variant 1, and any other value
            // uses 6 and 2. An empty list adds zero items.
            0 -> `$this$LazyRow`.items(
                count = quickPicksList.size,
                key = SongItemKey(quickPicksList, 5),
                itemContent = ComposableLambdaImpl(-632812321,
                    BrowseScreenItems(quickPicksList, context, 1), true)
            )

            else -> `$this$LazyRow`.items(
                count = quickPicksList.size,
                key = SongItemKey(quickPicksList, 6),
                itemContent = ComposableLambdaImpl(-632812321,
                    BrowseScreenItems(quickPicksList, context, 2), true)
            )
        }
    }
}
