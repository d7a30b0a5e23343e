// Stand-in for androidx.lifecycle.ViewModel and its viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class ViewModel {
    internal val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
}

/**
 * Never cancelled here; androidx cancels it when the ViewModel is cleared.
 */
val ViewModel.viewModelScope: CoroutineScope get() = scope
