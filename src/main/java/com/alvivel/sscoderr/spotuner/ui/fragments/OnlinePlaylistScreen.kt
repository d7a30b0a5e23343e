/*
 * Shows an online playlist and defines an error-with-retry layout that BrowseScreen also uses. The
 * screen loads once per playlistId through LoadPlaylistEffect. It then draws the playlist list
 * when one exists, else an error with a retry button, else the loading indicator. ErrorWithRetry
 * centres a message above one button whose content is the caller's label.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposerAction
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvivel.sscoderr.spotuner.ui.compose.BrowseScreenContent
import com.alvivel.sscoderr.spotuner.ui.compose.LoadPlaylistEffect
import com.alvivel.sscoderr.spotuner.ui.compose.OuterTuneHomeScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.compose.OuterTunePlaylistScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.models.musictab.OnlinePlaylistViewModel

@Composable
fun OnlinePlaylistScreen(args: OnlinePlaylistFragmentArgs, viewModel: OnlinePlaylistViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val playlistData = viewModel.playlistData.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState().value
    // Keyed on playlistId, so moving to another playlist reloads, while recomposition with the
    // same id does not.
    LaunchedEffect(args.playlistId) { LoadPlaylistEffect(viewModel, args.playlistId)() }
    when {
        // playlistData always holds a value; only a non-null playlist field means loaded, so the
        // error shows only while no playlist has arrived.
        playlistData.value.playlist != null -> LazyColumn(Modifier.fillMaxSize()) { BrowseScreenContent(1, context, playlistData)(this) }
        errorMessage != null -> ErrorWithRetry(errorMessage, OuterTunePlaylistScreenSingletons.retryLabel) { RecomposerAction(20, viewModel, args.playlistId)() }
        else -> OuterTuneHomeScreenSingletons.loadingIndicator()
    }
}

@Composable
internal fun ErrorWithRetry(message: String, retryLabel: ComposableLambdaImpl, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(message)
        Button(onClick = onRetry, content = retryLabel)
    }
}
