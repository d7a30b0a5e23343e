/*
 * Compose cards for albums, playlists, songs and browse items, plus plain functions that start
 * song actions. PlaylistCard, QuickPickCard and BrowseGridItem all render through CoverCard, which
 * stacks a 120 dp rounded image, a two-line title and a one-line subtitle. They differ only in
 * width and in which text becomes the subtitle. AlbumCard draws its body through AlbumCardContent
 * instead. The bottom functions build VideoItemAction or RecomposerAction objects and invoke them
 * at once.
 */
package com.alvivel.sscoderr.spotuner.ui.compose

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposerAction
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.ValueCallback
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem
import com.torsanix.innertube.pages.MoodAndGenres

@Composable
fun AlbumCard(albumItem: AlbumItem, onClick: () -> Unit, onLongPress: (() -> Unit)?) {
    // Fixed at 160 by 200 dp; onLongPress may be null and is passed to combinedClickable together
    // with onClick.
    Card(Modifier.width(160.dp).height(200.dp).combinedClickable(onLongPress, onClick)) {
        // The content lambda is invoked directly with the card's ColumnScope, currentComposer and
        // 0.
        AlbumCardContent(albumItem, 0)(this, currentComposer, 0)
    }
}

/**
 * The subtitle is the author's name, falling back to songCountText when there is no author.
 */
@Composable
fun PlaylistCard(playlist: PlaylistItem, onClick: () -> Unit, onLongPress: (() -> Unit)?) =
    CoverCard(playlist.thumbnail, playlist.title, playlist.author?.name ?: playlist.songCountText, Modifier.width(160.dp).combinedClickable(onLongPress, onClick))

/**
 * The subtitle joins artist names with ", ", so two artists A and B give "A, B"; a caller modifier
 * is chained after the width and click modifiers.
 */
@Composable
fun QuickPickCard(song: SongItem, onClick: () -> Unit, onLongPress: (() -> Unit)?, modifier: Modifier? = null) =
    CoverCard(song.thumbnail, song.title, song.artists.joinToString { it.name }, Modifier.width(140.dp).combinedClickable(onLongPress, onClick).then(modifier ?: Modifier))

@Composable
fun BrowseGridItem(item: YTItem, onClick: () -> Unit) {
    // Albums and songs list artist names, and playlists use the author or the song count. An album
    // with a null artist list, and any other item type, gets no subtitle.
    val subtitle = when (item) {
        is AlbumItem -> item.artists?.joinToString(transform = BrowseGridItemNameSelector())
        is PlaylistItem -> item.author?.name ?: item.songCountText
        is SongItem -> item.artists.joinToString(transform = BrowseGridItemNameSelector())
        else -> null
    }
    // Fills the available width and passes null as the long-press action.
    CoverCard(item.thumbnail, item.title, subtitle, Modifier.fillMaxWidth().combinedClickable(null, onClick))
}

/**
 * A null subtitle renders as an empty string, so every card keeps the same two-text layout.
 */
@Composable
private fun CoverCard(thumbnail: String, title: String, subtitle: String?, modifier: Modifier) {
    Card(modifier) {
        // Coil loads the thumbnail URL asynchronously; with a null contentDescription,
        // accessibility services treat the image as decorative.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(thumbnail).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(8.dp)),
        )
        // Titles longer than two lines end with an ellipsis.
        Text(text = title, modifier = Modifier.padding(horizontal = 8.dp), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        Text(
            text = subtitle.orEmpty(),
            modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Builds a VideoItemAction with 0 and invokes it at once; showSongMenu differs only by passing 1.
 */
fun playSong(context: Context, song: SongItem) = VideoItemAction(context, song, 0)()

fun showSongMenu(context: Context, song: SongItem) = VideoItemAction(context, song, 1)()

/**
 * Makes the same RecomposerAction 13 call that a click on a search result makes.
 */
fun openBrowseItem(context: Context, item: YTItem) {
    RecomposerAction(13, item, context)()
}

fun openMoodItem(context: Context, item: MoodAndGenres.Item) {
    // Gives RecomposerAction 14 the item and a ValueCallback; the callback forwards its argument,
    // together with the context, to RecomposerAction 17.
    RecomposerAction(14, ValueCallback({ it: Any? -> RecomposerAction(17, context, it)() }, 17), item)()
}
