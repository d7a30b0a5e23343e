// Stand-in for androidx.navigation.fragment: findNavController and navArgs.
package androidx.navigation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController

/**
 * Walks views only, but AndroidX first checks parent fragments for a NavHostFragment.
 */
fun Fragment.findNavController(): NavController =
    generateSequence(requireView()) { it.parent as? View }.firstNotNullOfOrNull { it.tag as? NavController }
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")

inline fun <reified A : NavArgs> Fragment.navArgs(): Lazy<A> = lazy {
    A::class.java.getMethod("fromBundle", Bundle::class.java)
        .invoke(null, arguments ?: throw IllegalStateException("Fragment $this has null arguments")) as A
}
