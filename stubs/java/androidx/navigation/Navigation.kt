// Stand-in for androidx.navigation: navigation arguments and directions, a graph built in code, and a NavController keeping its back stack over the FragmentManager.
package androidx.navigation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface NavArgs

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}

class NavDestination internal constructor(val id: Int, internal val className: String, internal val actions: Map<Int, Int>)

class NavGraph(val startDestination: Int) {
    internal val nodes = HashMap<Int, NavDestination>()
    internal val actions = HashMap<Int, Int>()

    fun fragment(id: Int, className: String, vararg actions: Pair<Int, Int>) {
        nodes[id] = NavDestination(id, className, mapOf(*actions))
    }

    fun action(id: Int, destinationId: Int) {
        actions[id] = destinationId
    }
}

class NavController(private val activity: FragmentActivity, private val containerId: Int) {
    private val backStack = ArrayList<NavDestination>()
    val currentDestination: NavDestination? get() = backStack.lastOrNull()
    private var nav: NavGraph? = null
    var graph: NavGraph
        get() = nav ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        set(value) {
            nav = value
            open(value.nodes.getValue(value.startDestination), null, false)
        }

    private val onBackPressed = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    init {
        // The controller is kept in the view's plain tag, replacing any tag already there, but
        // AndroidX keeps it under a dedicated tag key.
        activity.findViewById<View>(containerId).tag = this
        activity.onBackPressedDispatcher.addCallback(onBackPressed)
    }

    fun navigate(resId: Int, args: Bundle? = null) {
        val id = currentDestination?.actions?.get(resId) ?: graph.actions[resId] ?: resId
        val destination = graph.nodes[id] ?: throw IllegalArgumentException(
            "Navigation action/destination ${activity.resources.getResourceName(resId)} cannot be found from the current destination $currentDestination"
        )
        open(destination, args, true)
    }

    fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

    fun popBackStack(): Boolean = currentDestination?.let { popBackStack(it.id, true) } ?: false

    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        val found = backStack.indexOfLast { it.id == destinationId }
        // At least one entry is always kept, so popping the start destination returns false, but
        // AndroidX Navigation lets the whole back stack be popped.
        val keep = maxOf(1, if (inclusive) found else found + 1)
        if (found < 0 || keep >= backStack.size) return false
        while (backStack.size > keep) {
            backStack.removeAt(backStack.size - 1)
            activity.supportFragmentManager.popBackStack()
        }
        onBackPressed.isEnabled = backStack.size > 1
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    private fun open(destination: NavDestination, args: Bundle?, addToBackStack: Boolean) {
        val fragment = Class.forName(destination.className).getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = args
        backStack.add(destination)
        onBackPressed.isEnabled = backStack.size > 1
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
