/*
 * Builds a playlist header, song rows and a mood-and-genre button grid, plus two suspend helpers
 * over the local playlists DAO. One PlaylistHeader overload turns PlaylistData into play and
 * shuffle actions for PlaylistHeaderSlot. The other keeps bookmark and message flags in remembered
 * state, clears them through effects keyed on those flags, and shows an AlertDialog for each
 * message flag while it is true. SongRow lays out both kinds of song item.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.alvivel.sscoderr.spotuner.db.DatabaseHolder
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.models.musictab.PlaylistData
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.pages.MoodAndGenres

@Composable
fun PlaylistHeader(data: PlaylistData, context: Context) {
    val state = mutableStateOf(data)
    // Throws if data.playlist is null. The arguments follow the other overload's order, with the
    // false-flag action in the play position and the true-flag action in the shuffle position.
    PlaylistHeaderSlot(data.playlist!!, data.songs, data.songs.size, PlaylistQueueAction(context, state, false), PlaylistQueueAction(context, state, true), Modifier.fillMaxWidth())()
}

@Composable
fun PlaylistHeader(playlist: PlaylistItem, songs: List<SongItem>, songCount: Int, onPlayClick: () -> Unit, onShuffleClick: () -> Unit, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    val isBookmarked = remember { mutableStateOf(false) }
    val showAlreadyClonedMessage = remember { mutableStateOf(false) }
    val showBookmarkSuccess = remember { mutableStateOf(false) }
    // Restarts whenever songs changes by equality, cancelling any check still running for the
    // previous list.
    LaunchedEffect(songs) { BookmarkCheckEffect(songs, scope, playlist, isBookmarked)() }
    // Keyed on the flag's value: turning it true launches the delayed hide, and any change of the
    // flag, including dismissing the dialog, cancels a hide still waiting.
    LaunchedEffect(showBookmarkSuccess.value) { if (showBookmarkSuccess.value) HideBookmarkSuccessAfterDelay(showBookmarkSuccess)() }
    LaunchedEffect(showAlreadyClonedMessage.value) { if (showAlreadyClonedMessage.value) HideAlreadyClonedAfterDelay(showAlreadyClonedMessage)() }
    Column(modifier) {
        PlaylistHeaderContent(playlist, songCount, onPlayClick, onShuffleClick, scope, isBookmarked, showAlreadyClonedMessage, songs, showBookmarkSuccess)(this)
    }
    // Dismissing sets the flag false, which both closes this dialog and cancels the delayed hide
    // above.
    if (showBookmarkSuccess.value) {
        // The confirm button's PlaylistHeaderPart gets this flag and 0, while the
        // already-in-library dialog below passes its own flag and 2.
        AlertDialog(
            onDismissRequest = { showBookmarkSuccess.value = false },
            confirmButton = { PlaylistHeaderPart(showBookmarkSuccess, 0)() },
            text = OuterTunePlaylistScreenSingletons.clonedMessage,
        )
    }
    if (showAlreadyClonedMessage.value) {
        AlertDialog(
            onDismissRequest = { showAlreadyClonedMessage.value = false },
            confirmButton = { PlaylistHeaderPart(showAlreadyClonedMessage, 2)() },
            text = OuterTunePlaylistScreenSingletons.alreadyInLibraryMessage,
        )
    }
}

@Composable
fun SongsSectionTitle() = OuterTunePlaylistScreenSingletons.songsHeading()

/**
 * Tap plays data.songs from this song's position, which indexOf finds as the first equal entry; a
 * song not in the list gives -1. Long press opens the song menu.
 */
@Composable
fun PlaylistSongItem(song: SongItem, context: Context, data: PlaylistData) =
    SongRow(song, { ImageHelper.navigatePlaylistWithQueue(context, data.songs, data.songs.indexOf(song), false) }, { showSongMenu(context, song) })

@Composable
fun PlaylistSongListItem(song: SongItem, onMoreClick: () -> Unit, onClick: () -> Unit) =
    SongRow(song, onClick, null) {
        IconButton(onClick = onMoreClick) { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More") }
    }

@Composable
private fun SongRow(song: SongItem, onClick: () -> Unit, onLongPress: (() -> Unit)?, trailing: (() -> Unit)? = null) {
    // Padding comes before the click modifier, so the 16 by 4 dp margin lies outside the touchable
    // area.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).combinedClickable(onLongPress, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(song.thumbnail).build(),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)),
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the texts the width left by the image, the gap and the trailing content,
        // so long titles ellipsize rather than push the trailing button off.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            // Artist names are joined with joinToString's default comma-and-space separator; an
            // empty artist list gives an empty line.
            Text(
                text = song.artists.joinToString { it.name },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        trailing?.invoke()
    }
}

@Composable
fun MoodAndGenresSection(section: MoodAndGenres, itemsPerRow: Int, onItemClick: (MoodAndGenres.Item) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = section.title, style = MaterialTheme.typography.titleLarge)
        // chunked splits the items into rows of itemsPerRow, and the last row may be shorter: 7
        // items at 3 per row give rows of 3, 3 and 1, and the lone button's weight stretches it
        // across the full row. A value below 1 makes chunked throw.
        section.items.chunked(itemsPerRow).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item -> OutlinedButton(onClick = { onItemClick(item) }, modifier = Modifier.weight(1f)) { Text(item.title) } }
            }
        }
    }
}

suspend fun clonePlaylistToLocal(playlist: PlaylistItem, songs: List<SongItem>) = DatabaseHolder.database.localPlaylistsDao().clonePlaylistToLocal(playlist, songs)

suspend fun isPlaylistAlreadyCloned(title: String, firstSongId: String) = DatabaseHolder.database.localPlaylistsDao().isPlaylistAlreadyCloned(title, firstSongId)
