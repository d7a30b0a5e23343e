/*
 * Hosts the album screen in a ComposeView, with a fragment-scoped AlbumViewModel and the required
 * albumId argument. AlbumScreen collects the model's album data and error flows and runs
 * RecomposerAction code 15 on entry and on retry. It shows the album list, an error with retry, or
 * a spinner. A chosen song flows through selectedSong into a one-shot effect.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposerAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alvivel.sscoderr.spotuner.helpers.ImageHelper
import com.alvivel.sscoderr.spotuner.ui.compose.AlbumCardContent
import com.alvivel.sscoderr.spotuner.ui.compose.OuterTuneAlbumScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.compose.OuterTuneHomeScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.compose.VideoItemAction
import com.alvivel.sscoderr.spotuner.ui.compose.songListItems
import com.alvivel.sscoderr.spotuner.ui.extensions.AppTheme
import com.alvivel.sscoderr.spotuner.ui.extensions.setupFragmentAnimation
import com.alvivel.sscoderr.spotuner.ui.models.musictab.AlbumViewModel
import com.torsanix.innertube.models.SongItem

class AlbumFragment : Fragment() {
    private val owner = lazy<ViewModelStoreOwner> { this }
    /**
     * The factory comes from RecomposerAction with code 21 and the lazy owner; the cast throws if
     * that result is not a ViewModelProvider.Factory.
     */
    private val viewModel: AlbumViewModel by viewModels({ owner.value }) { RecomposerAction(21, this, owner)() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // getString gives null when albumId is absent, and the !! then throws, so callers must
            // always set it.
            setContent { AppTheme { AlbumScreen(requireArguments().getString("albumId")!!, viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = setupFragmentAnimation(view)
}

@Composable
fun AlbumScreen(albumId: String, viewModel: AlbumViewModel) {
    val context = LocalContext.current
    val albumData = viewModel.albumData.collectAsState().value
    val errorMessage = viewModel.errorMessage.collectAsState().value
    val selectedSong: MutableState<SongItem?> = remember { mutableStateOf(null) }
    // Reruns only when albumId changes, and the retry below sends the same request.
    LaunchedEffect(albumId) { RecomposerAction(15, viewModel, albumId)() }
    // selectedSong acts as a one-shot request. Setting song S runs VideoItemAction code 3 for S,
    // then resets the value to null, which relaunches this effect with nothing to do, so picking S
    // again still fires.
    LaunchedEffect(selectedSong.value) {
        selectedSong.value?.let { VideoItemAction(context, it, 3)() }
        selectedSong.value = null
    }
    val album = albumData.album
    // Album data wins over an error, and the spinner shows only while both are absent.
    when {
        album != null -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
            item { AlbumCardContent(album, 1)(ColumnScopeInstance, currentComposer, 0) }
            item { OuterTuneAlbumScreenSingletons.songsHeading(ColumnScopeInstance) }
            // Play all queues the album's songs starting at index 0.
            item { Button(onClick = { ImageHelper.navigatePlaylistWithQueue(context, albumData.songs, 0, false) }, content = OuterTuneAlbumScreenSingletons.playAllLabel) }
            songListItems(albumData.songs, context, selectedSong)
            if (albumData.otherVersions.isNotEmpty()) {
                item { OuterTuneAlbumScreenSingletons.otherVersionsHeading(ColumnScopeInstance) }
                items(albumData.otherVersions.size) { index ->
                    val other = albumData.otherVersions[index]
                    // The bound reference to RecomposerAction code 16 for this version is created
                    // during composition and called on tap.
                    Box(Modifier.clickable(RecomposerAction(16, viewModel, other)::invoke)) { AlbumCardContent(other, 1)(ColumnScopeInstance, currentComposer, 0) }
                }
            }
        }
        errorMessage != null -> ErrorWithRetry(errorMessage, OuterTuneAlbumScreenSingletons.retryLabel) { RecomposerAction(15, viewModel, albumId)() }
        else -> OuterTuneHomeScreenSingletons.loadingIndicator()
    }
}
