/*
 * Renders one small piece of the bookmark UI, chosen by an integer kind. It is either the bookmark
 * icon reflecting a boolean state or an OK button that sets that state to false. Kind 0 and every
 * value other than 1 produce the same OK button.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Kind 1 draws the bookmark icon for the given state; the other kinds are dismiss actions for it
public class PlaylistHeaderPart(
    private val state: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The click lambda is remembered without keys, so it keeps the state captured in the
            // first composition even if a different MutableState is passed later.
            0 -> TextButton(
                onClick = remember { { state.value = false } },
                content = { Text("OK") }
            )

            // Reading state.value during composition makes the icon recompose on change. True
            // shows a filled icon tinted primary, and false shows an outlined icon tinted
            // onSurfaceVariant.
            1 -> Icon(
                imageVector = if (state.value) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                contentDescription = if (state.value) "Already cloned" else "Clone playlist",
                tint = if (state.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            )

            else -> TextButton(
                onClick = remember { { state.value = false } },
                content = { Text("OK") }
            )
        }
    }
}
