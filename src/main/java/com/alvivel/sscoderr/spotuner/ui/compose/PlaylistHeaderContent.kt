/*
 * Draws the top of a playlist screen: the cover image, title, author, song count, the Play All and
 * Shuffle buttons, and a bookmark button pinned to the top-right corner. Play and shuffle clicks
 * go straight to the supplied callbacks. The bookmark button reads isBookmarked. When it is set,
 * the click only raises showAlreadyClonedMessage; otherwise it launches BookmarkClickAction on
 * Dispatchers.IO, which clones the playlist and then sets isBookmarked and showBookmarkSuccess.
 * The three MutableState values are created elsewhere and passed in, so the same instances are
 * read here and written by the bookmark helpers.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The songs list is forwarded unchanged to BookmarkClickAction for cloning, while songCount is
 * used only as the fallback count label.
 */
class PlaylistHeaderContent(
    private val playlist: PlaylistItem,
    private val songCount: Int,
    private val onPlayClick: () -> Unit,
    private val onShuffleClick: () -> Unit,
    private val scope: CoroutineScope,
    private val isBookmarked: MutableState<Boolean>,
    private val showAlreadyClonedMessage: MutableState<Boolean>,
    private val songs: List<SongItem>,
    private val showBookmarkSuccess: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(instance: ColumnScope) {
        // The Box lets the bookmark button sit over the column at TopEnd instead of taking its own
        // row.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads the thumbnail asynchronously into a 120 dp square clipped to 8 dp
                    // rounded corners. The null contentDescription gives the cover no
                    // accessibility label.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(playlist.thumbnail)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(120.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )

                    Spacer(Modifier.width(16.dp))

                    // weight(1f) gives this column all the width left after the 120 dp image and
                    // 16 dp spacer, so a long title wraps and then ends in an ellipsis after two
                    // lines instead of running past the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = playlist.title,
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )

                        // The author line appears only when author is non-null; a non-null author
                        // with a null name still renders a Text, with empty content.
                        playlist.author?.let { author ->
                            Text(
                                text = author.name ?: "",
                                style = MaterialTheme.typography.bodyLarge,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }

                        // The server's count text is preferred, and the local songCount is used
                        // only when songCountText is null; for example, songCount 25 shows "25
                        // songs". The let block ends with Text, which returns Unit, so the elvis
                        // branch never runs for a non-null countText.
                        playlist.songCountText?.let { countText ->
                            Text(
                                text = countText,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        } ?: run {
                            Text(
                                text = "$songCount songs",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Both buttons take weight(1f), so they split the row width equally with an 8 dp
                // gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Play All Button (Primary)
                    Button(
                        onClick = onPlayClick,
                        modifier = Modifier.weight(1f),
                        content = { Text("Play All") }
                    )

                    // Shuffle Button (Outlined)
                    OutlinedButton(
                        onClick = onShuffleClick,
                        modifier = Modifier.weight(1f),
                        content = { Text("Shuffle") }
                    )
                }
            }
            // Because it is declared after the Column inside the Box, it is drawn on top of the
            // header at the top-right corner. Its icon reads isBookmarked.value, so it recomposes
            // whenever a clone or the initial check changes that state.
            IconButton(
                onClick = {
                    if (isBookmarked.value) {
                        // A playlist that is already bookmarked is not cloned again; the click
                        // only raises the already-cloned flag for the caller to show.
                        showAlreadyClonedMessage.value = true
                    } else {
                        // Cloning runs on the IO dispatcher. The same scope is handed to
                        // BookmarkClickAction, which launches the flag update in that scope's own
                        // context once the clone finishes.
                        scope.launch(Dispatchers.IO) {
                            BookmarkClickAction(
                                scope,
                                playlist,
                                songs,
                                isBookmarked,
                                showBookmarkSuccess
                            ).invoke()
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                content = { PlaylistHeaderPart(isBookmarked, 1)() }
            )
        }
    }
}
