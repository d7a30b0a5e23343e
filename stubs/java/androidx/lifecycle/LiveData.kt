// Stand-in for androidx.lifecycle LiveData, MutableLiveData and the liveData builder's LiveDataScopeImpl.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class LiveData<T> {
    var value: T? = null
        set(value) {
            check(Looper.getMainLooper().isCurrentThread) { "Cannot invoke setValue on a background thread" }
            field = value
        }

    fun postValue(value: T) {
        // Sets each posted value; androidx sets only the last of pending posts.
        Handler(Looper.getMainLooper()).post { this.value = value }
    }
}

class MutableLiveData<T> : LiveData<T>()

class LiveDataScopeImpl<T>(val target: MutableLiveData<T>, context: CoroutineContext) {
    val coroutineContext = context + Dispatchers.Main.immediate
}
