// Stand-in for androidx.activity: ComponentActivity routing back presses through its OnBackPressedDispatcher.
package androidx.activity

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

open class ComponentActivity : Activity() {
    @Suppress("DEPRECATION")
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        callbacks += onBackPressedCallback
    }

    fun onBackPressed() = callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed.run()
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
