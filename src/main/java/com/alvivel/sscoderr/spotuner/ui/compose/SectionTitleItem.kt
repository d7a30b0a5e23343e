/*
 * Renders a section header item that has a play-all action. The title is read from a string
 * resource. The click is handled by a PlayHomeSection that holds the view model and context.
 * classId chooses which title and which PlayHomeSection variant go together, and the caller's
 * change flags decide whether the header is rebuilt or skipped.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.ui.models.musictab.MusicViewModel

// classId 0 renders the "quick picks" title, any other value the "forgotten favorites" title
class SectionTitleItem(
    private val viewModel: MusicViewModel,
    private val context: Context,
    private val classId: Int,
) : Function3<LazyItemScopeImpl, ComposerImpl, Int, Unit> {

    override fun invoke(
        `$this$item`: LazyItemScopeImpl,
        `$composer`: ComposerImpl,
        `$changed`: Int,
    ) {
        when (classId) {
            0 -> {
                // skipToGroupEnd runs only when the masked flags equal 16 and the composer is
                // skipping. Otherwise the header is rebuilt with a fresh stringResource lookup.
                if ((`$changed` and 81) != 16 || !`$composer`.skipping) {
                    // PlayHomeSection variant 1 is paired with the quick picks title, and the
                    // other branch uses variant 2, so each title always triggers its own section.
                    SectionTitleWithPlayAll(
                        title = stringResource(R.string.quick_picks),
                        onPlayAllClick = PlayHomeSection(viewModel, context, 1),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        `$composer` = `$composer`,
                        `$changed` = 384,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }

            else -> {
                if ((`$changed` and 81) != 16 || !`$composer`.skipping) {
                    // Same padding and layout as the first branch, so the two headers differ only
                    // in text and action.
                    SectionTitleWithPlayAll(
                        title = stringResource(R.string.forgotten_favorites),
                        onPlayAllClick = PlayHomeSection(viewModel, context, 2),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        `$composer` = `$composer`,
                        `$changed` = 384,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
    }
}
