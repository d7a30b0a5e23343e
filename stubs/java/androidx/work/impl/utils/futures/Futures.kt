// Stand-in for WorkManager's AbstractFuture and SettableFuture: a future completed once, with listeners and blocking get().
package androidx.work.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class AbstractFuture<V> : ListenableFuture<V> {
    @Volatile @JvmField var value: Any? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    class Cancellation(@JvmField val cause: Throwable?)
    private class Failure(val exception: Throwable)
    private object Null

    protected fun complete(outcome: Any?): Boolean {
        val pending = synchronized(this) {
            if (value != null) return false
            value = outcome ?: Null
            (this as Object).notifyAll()
            listeners.toList().also { listeners.clear() }
        }
        pending.forEach { (runnable, executor) -> executor.execute(runnable) }
        return true
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    /**
     * mayInterruptIfRunning is ignored here, while the real future records it for interruptTask()
     * and wasInterrupted().
     */
    override fun cancel(mayInterruptIfRunning: Boolean) = complete(Cancellation(null))
    override fun isCancelled() = value is Cancellation
    override fun isDone() = value != null

    @Suppress("UNCHECKED_CAST")
    override fun get(): V {
        synchronized(this) { while (value == null) (this as Object).wait() }
        return when (val outcome = value) {
            is Failure -> throw ExecutionException(outcome.exception)
            is Cancellation -> throw CancellationException().apply { initCause(outcome.cause) }
            Null -> null as V
            else -> outcome as V
        }
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        val end = System.nanoTime() + unit.toNanos(timeout)
        synchronized(this) {
            while (value == null) {
                val left = end - System.nanoTime()
                if (left <= 0) throw TimeoutException()
                TimeUnit.NANOSECONDS.timedWait(this, left)
            }
        }
        return get()
    }

    protected fun failure(exception: Throwable): Any = Failure(exception)
}

class SettableFuture<V> : AbstractFuture<V>() {
    fun set(result: V) = complete(result)

    fun setException(throwable: Throwable) = complete(failure(throwable))

    /**
     * Only listens for the other future's result, so this future stays open to set() in the
     * meantime and its cancellation is not passed on, unlike WorkManager's, which holds the input
     * future and cancels it.
     */
    fun setFuture(future: ListenableFuture<out V>) = future.addListener({
        complete(
            try {
                future.get()
            } catch (e: ExecutionException) {
                failure(e.cause ?: e)
            } catch (e: CancellationException) {
                Cancellation(e)
            }
        )
    }, Runnable::run)
}
