// Stand-in for androidx.fragment: Fragment and a FragmentManager that attaches fragment views into their containers and keeps a back stack, popped on back.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class Fragment(private val contentLayoutId: Int = 0) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory, LifecycleOwner {
    var arguments: Bundle? = null
    var view: View? = null
        private set
    internal var manager: FragmentManager? = null
    private var children: FragmentManager? = null
    val context: Context? get() = manager?.activity
    val parentFragmentManager: FragmentManager
        get() = manager ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")
    val childFragmentManager: FragmentManager
        get() = children ?: FragmentManager(requireActivity(), this).also { children = it }

    override val viewModelStore = ViewModelStore()
    /**
     * Needs a no-argument constructor; androidx's Fragment defaults to SavedStateViewModelFactory.
     */
    override val defaultViewModelProviderFactory get() = ViewModelProvider.Factory.NewInstance

    fun requireArguments(): Bundle = arguments ?: throw IllegalStateException("Fragment $this does not have any arguments.")
    fun requireActivity(): FragmentActivity = manager?.activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")
    fun requireContext(): Context = requireActivity()
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView().")
    fun getString(resId: Int): String = requireContext().getString(resId)
    fun startActivity(intent: Intent) = requireContext().startActivity(intent)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    open fun onDestroyView() {}

    internal fun createView(container: ViewGroup) {
        view = onCreateView(requireActivity().layoutInflater, container, null)?.also {
            container.addView(it)
            onViewCreated(it, null)
        }
    }

    internal fun destroyView() {
        // Drops all child fragments and their back stack; androidx keeps the children and only
        // tears down their views.
        children?.clear()
        view?.let {
            (it.parent as ViewGroup).removeView(it)
            onDestroyView()
        }
        view = null
    }
}

inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = lazy {
    val owner = ownerProducer()
    owner.viewModelStore.get(VM::class.java, factoryProducer?.invoke() ?: (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
}

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> = viewModels({ requireActivity() })

fun interface FragmentResultListener {
    fun onFragmentResult(requestKey: String, result: Bundle)
}

class FragmentManager internal constructor(internal val activity: FragmentActivity, internal val parent: Fragment?) {
    private val resultListeners = HashMap<String, FragmentResultListener>()
    private val shown = LinkedHashMap<ViewGroup, Fragment>()
    private val backStack = ArrayList<Triple<ViewGroup, Fragment?, Fragment>>()
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }
    val fragments: List<Fragment> get() = shown.values.toList()

    init {
        activity.onBackPressedDispatcher.addCallback(backCallback)
    }

    fun beginTransaction() = FragmentTransaction(this)

    fun setFragmentResultListener(requestKey: String, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener) {
        // Ignores the lifecycle owner; androidx delivers only while the owner is started and
        // removes the listener once it is destroyed.
        resultListeners[requestKey] = listener
    }

    /**
     * A result with no listener is lost; androidx keeps it until a listener for the key is set.
     */
    fun setFragmentResult(requestKey: String, result: Bundle) = resultListeners[requestKey]?.onFragmentResult(requestKey, result)

    /**
     * Pops at once; androidx's popBackStack is queued and runs later.
     */
    fun popBackStack(): Boolean {
        val (container, replaced, added) = backStack.removeLastOrNull() ?: return false
        added.destroyView()
        shown.remove(container)
        replaced?.let { show(container, it) }
        backCallback.isEnabled = backStack.isNotEmpty()
        return true
    }

    internal fun replace(container: ViewGroup, fragment: Fragment, addToBackStack: Boolean) {
        val replaced = shown[container]
        replaced?.destroyView()
        if (addToBackStack) backStack.add(Triple(container, replaced, fragment))
        backCallback.isEnabled = backStack.isNotEmpty()
        show(container, fragment)
    }

    internal fun container(id: Int): ViewGroup = (parent?.requireView() ?: activity.window.decorView).findViewById(id)

    internal fun clear() {
        shown.values.forEach { it.destroyView() }
        shown.clear()
        backStack.clear()
        backCallback.isEnabled = false
    }

    private fun show(container: ViewGroup, fragment: Fragment) {
        shown[container] = fragment
        fragment.manager = this
        fragment.createView(container)
    }
}

class FragmentTransaction internal constructor(private val manager: FragmentManager) {
    private var containerViewId = 0
    private var fragment: Fragment? = null
    private var addToBackStack = false

    fun replace(containerViewId: Int, fragment: Fragment) = apply {
        this.containerViewId = containerViewId
        this.fragment = fragment
    }

    fun addToBackStack(name: String?) = apply { addToBackStack = true }

    /**
     * Runs the replace at once; androidx schedules a commit to run later on the main thread.
     */
    fun commit() = manager.replace(manager.container(containerViewId), fragment!!, addToBackStack)
}
