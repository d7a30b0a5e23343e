/*
 * Renders one lazy-list item that holds a horizontal LazyRow with 16 dp side padding and 12 dp
 * gaps, filled by QuickPicksLazyRowContent. The caller's composer and change flags decide whether
 * the row is emitted again or skipped. classId only selects which QuickPicksLazyRowContent variant
 * the row receives.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.dp

class QuickPicksRowItem(
    private val quickPicksList: List<Any?>,
    private val context: Context,
    private val classId: Int,
) : Function3<LazyItemScopeImpl, ComposerImpl, Int, Unit> {

    override fun invoke(
        `$this$item`: LazyItemScopeImpl,
        `$composer`: ComposerImpl,
        `$changed`: Int,
    ) {
        // Local copies of the fields are handed to the row content, so every item built inside
        // sees this same list and context.
        val ctx = context
        val list = quickPicksList
        when (classId) {
            0 -> {
                // The body is skipped only when the change flags masked with 81 equal 16 and the
                // composer allows skipping. Any other case emits the row, for example changed 0,
                // where 0 and 81 gives 0.
                if ((`$changed` and 81) != 16 || !`$composer`.skipping) {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = QuickPicksLazyRowContent(list, ctx, 0),
                        `$composer` = `$composer`,
                        `$changed` = 24960,
                        `$default` = 235
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            else -> {
                // Same as the classId 0 branch except that the content gets variant 1, so the rows
                // differ only in their keys and item bodies.
                if ((`$changed` and 81) != 16 || !`$composer`.skipping) {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = QuickPicksLazyRowContent(list, ctx, 1),
                        `$composer` = `$composer`,
                        `$changed` = 24960,
                        `$default` = 235
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
    }
}
