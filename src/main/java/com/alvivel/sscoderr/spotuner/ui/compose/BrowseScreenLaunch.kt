package com.alvivel.sscoderr.spotuner.ui.compose

import com.alvivel.sscoderr.spotuner.ui.models.musictab.BrowseViewModel
import kotlinx.coroutines.CoroutineScope

// Effect body of the browse screen: asks the view model to load the page,
// which starts its own coroutine in the view model scope.
class BrowseScreenLaunch(
    private val viewModel: BrowseViewModel,
    private val browseId: String,
    private val params: String?,
    private val title: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; note the call passes title first, ahead of browseId and
     * params.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadBrowseData(title, browseId, params)
    }
}
