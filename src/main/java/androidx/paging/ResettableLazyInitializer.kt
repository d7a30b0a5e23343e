/*
 * Registers the lazy in its manager's handler list under a lock on that list, then runs its
 * initializer; each call adds the lazy again.
 */
package androidx.paging

import com.alvivel.sscoderr.spotuner.api.ResettableLazy
import java.util.LinkedList

@Suppress("UNCHECKED_CAST")
class ResettableLazyInitializer(private val target: Any?, classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        val lazy = target as ResettableLazy
        val lazies = lazy.manager.handlers as LinkedList<ResettableLazy>
        synchronized(lazies) { lazies.add(lazy) }
        return lazy.initializer()
    }
}
