// Stand-in for androidx.activity: ComponentActivity routing back presses through its OnBackPressedDispatcher.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    @Suppress("DEPRECATION")
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable) {
    fun onBackPressed() = fallbackOnBackPressed.run()
}
