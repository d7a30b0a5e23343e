/*
 * Shows one browse page in Compose. The fragment reads browseId, params and title from its
 * arguments and passes them, with its view model, to BrowseScreen. BrowseScreen starts loading
 * through BrowseScreenLaunch, keyed on browseId, then draws from three view-model flows: items,
 * error message and title. Items take priority over an error, and an error takes priority over the
 * loading indicator, so an error stays hidden once items exist. Retry reloads through
 * loadBrowseData with the same three arguments.
 */
package com.alvivel.sscoderr.spotuner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposerAction
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alvivel.sscoderr.spotuner.ui.compose.BrowseScreenContent
import com.alvivel.sscoderr.spotuner.ui.compose.BrowseScreenLaunch
import com.alvivel.sscoderr.spotuner.ui.compose.BrowseScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.compose.OuterTuneHomeScreenSingletons
import com.alvivel.sscoderr.spotuner.ui.extensions.AppTheme
import com.alvivel.sscoderr.spotuner.ui.extensions.setupFragmentAnimation
import com.alvivel.sscoderr.spotuner.ui.models.musictab.BrowseViewModel

class BrowseFragment : Fragment() {
    private val owner = lazy<ViewModelStoreOwner> { this }
    /**
     * The view model is scoped to this fragment through the lazy owner. Its factory is whatever
     * RecomposerAction(22, this, owner) returns, cast to ViewModelProvider.Factory, so any other
     * type fails the cast on first access.
     */
    private val viewModel: BrowseViewModel by viewModels({ owner.value }) { RecomposerAction(22, this, owner)() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val args = requireArguments()
            // browseId is required and throws if the argument is missing; params and title may be
            // absent and pass through as null.
            setContent { AppTheme { BrowseScreen(viewModel, args.getString("browseId")!!, args.getString("params"), args.getString("title")) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = setupFragmentAnimation(view)
}

@Composable
fun BrowseScreen(viewModel: BrowseViewModel, browseId: String, params: String?, title: String?) {
    val context = LocalContext.current
    val items = viewModel.items.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState().value
    // Keyed on browseId only, so the load restarts when the id changes but not when params or
    // title change on their own.
    LaunchedEffect(browseId, BrowseScreenLaunch(viewModel, browseId, params, title))
    // The header takes the view model's title first and falls back to the argument; when both are
    // null no header is drawn.
    Column(Modifier.fillMaxSize()) {
        (viewModel.title.collectAsState().value ?: title)?.let { Text(text = it, modifier = Modifier.padding(16.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) }
        when {
            items.value != null -> LazyVerticalGrid(GridCells.Fixed(2), contentPadding = PaddingValues(horizontal = 16.dp)) { BrowseScreenContent(0, context, items)(this) }
            errorMessage != null -> ErrorWithRetry(errorMessage, BrowseScreenSingletons.retryLabel) { viewModel.loadBrowseData(title, browseId, params) }
            else -> OuterTuneHomeScreenSingletons.loadingIndicator()
        }
    }
}
