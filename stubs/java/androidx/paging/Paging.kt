// Stand-in for androidx.paging: PagingSource, Pager loading pages as page events, PagingData, load states and PagingDataAdapter.
package androidx.paging

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf

abstract class PagingSource<Key, Value> {
    class LoadParams<Key>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key, Value> {
        class Page<Key, Value>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) : LoadResult<Key, Value>()
        class Error<Key, Value>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

class PagingConfig(val pageSize: Int)

sealed class LoadState {
    object Loading : LoadState()
    object NotLoading : LoadState()
    class Error(val error: Throwable) : LoadState()
}

class LoadStates(val refresh: LoadState)

class CombinedLoadStates(val refresh: LoadState, val source: LoadStates = LoadStates(refresh))

sealed class PageEvent<T> {
    class Insert<T>(val data: List<T>) : PageEvent<T>()
    class LoadStateUpdate<T>(val refresh: LoadState) : PageEvent<T>()
}

class PagingData<T>(internal val events: Flow<PageEvent<T>>)

class SimpleProducerScopeImpl<T>(val channel: SendChannel<T>)

class Pager<Key, Value>(private val config: PagingConfig, private val pagingSourceFactory: () -> PagingSource<Key, Value>) {
    val flow: Flow<PagingData<Value>> get() = flowOf(PagingData(channelFlow {
        val events: FlowCollector<Any?> = ChannelFlowCollector(SimpleProducerScopeImpl(channel), 4)
        val source = pagingSourceFactory()
        var key: Key? = null
        events.emit(PageEvent.LoadStateUpdate<Value>(LoadState.Loading))
        do {
            val result = source.load(PagingSource.LoadParams(key, config.pageSize))
            if (result is PagingSource.LoadResult.Error) {
                events.emit(PageEvent.LoadStateUpdate<Value>(LoadState.Error(result.throwable)))
                break
            }
            result as PagingSource.LoadResult.Page
            events.emit(PageEvent.Insert(result.data))
            if (key == null) events.emit(PageEvent.LoadStateUpdate<Value>(LoadState.NotLoading))
            key = result.nextKey
        } while (key != null)
    }))
}

abstract class PagingDataAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    private val loadStates = MutableStateFlow(CombinedLoadStates(LoadState.NotLoading))
    val loadStateFlow: Flow<CombinedLoadStates> get() = loadStates

    suspend fun submitData(pagingData: PagingData<T>) {
        items.clear()
        notifyDataSetChanged()
        pagingData.events.collect { event ->
            when (event) {
                is PageEvent.Insert -> items += event.data
                is PageEvent.LoadStateUpdate -> loadStates.value = CombinedLoadStates(event.refresh)
            }
            notifyDataSetChanged()
        }
    }

    protected fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size
}
