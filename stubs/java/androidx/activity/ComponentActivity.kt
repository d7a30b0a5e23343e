// Stand-in for androidx.activity: ComponentActivity routing back presses through its OnBackPressedDispatcher.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    @Suppress("DEPRECATION")
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /**
     * Returns the list's Boolean here, whereas androidx's addCallback returns nothing.
     */
    fun addCallback(onBackPressedCallback: OnBackPressedCallback) = callbacks.add(onBackPressedCallback)

    fun onBackPressed() = callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed.run()
}
