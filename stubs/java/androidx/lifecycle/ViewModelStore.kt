// Stand-in for androidx.lifecycle view-model ownership: ViewModelStore, its owners and the default factory.
package androidx.lifecycle

class ViewModelStore {
    private val models = HashMap<String, ViewModel>()

    /**
     * In androidx, ViewModelProvider creates the model; the store only holds it by key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> get(type: Class<T>, factory: ViewModelProvider.Factory) = models.getOrPut(type.name) { factory.create(type) } as T
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
}

interface LifecycleOwner

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T

        companion object {
            val NewInstance = object : Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
            }
        }
    }
}
