/*
 * Checks Worker future results, WorkerTask2 bridging futures to a Guava FutureCallback, ad signal
 * collection and ad showing through WorkerTask2 and WorkerTask1, and the helper functions on
 * `NetworkType$EnumUnboxingLocalUtility`. worker() turns a lambda into doWork, so each case can
 * return a result or throw. Results and failures are read with blocking get() calls, so failures
 * surface as ExecutionException causes.
 */
package androidx.work

import android.app.Activity
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.FutureCallback
import com.unity3d.scar.adapter.common.ScarAdapterBase
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd
import io.ktor.events.Events
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.common.util.concurrent.SettableFuture as GuavaFuture

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    private val params = WorkerParameters(UUID.randomUUID(), Executors.newSingleThreadExecutor())
    private fun worker(work: () -> ListenableWorker.Result.Success) = object : Worker(RuntimeEnvironment.getApplication(), params) {
        override fun doWork() = work()
    }

    @Test
    fun workerCompletesItsFutureWithTheResultOrTheErrorAndHasNoForegroundInfo() {
        val result = ListenableWorker.Result.Success()
        val ok = worker { result }
        // startWork completes with the very Result instance that doWork returned.
        assertSame(result, ok.startWork().get())
        val error = OutOfMemoryError("boom")
        // Even an Error thrown from doWork becomes the future's failure, and it is the same object
        // as the ExecutionException cause.
        assertSame(error, assertThrows(ExecutionException::class.java) { worker { throw error }.startWork().get() }.cause)
        // A plain Worker supplies no foreground info, so the future fails with
        // IllegalStateException.
        val noInfo = assertThrows(ExecutionException::class.java) { ok.getForegroundInfoAsync().get() }
        assertTrue(noInfo.cause is IllegalStateException)
    }

    @Test
    fun guavaCallbackGetsTheValueOrTheUnwrappedFailure() {
        val seen = ArrayList<Any?>()
        val callback = object : FutureCallback<Any> {
            override fun onSuccess(result: Any) { seen += result }
            override fun onFailure(t: Throwable) { seen += t }
        }
        val failure = IllegalStateException("down")
        // With selector 1, a stored value reaches onSuccess.
        WorkerTask2(1, SettableFuture<Any?>().apply { set("value") }, callback).run()
        // Failures reach onFailure unwrapped, as the same exception object, whether the future is
        // the androidx SettableFuture or Guava's.
        WorkerTask2(1, SettableFuture<Any?>().apply { setException(failure) }, callback).run()
        WorkerTask2(1, GuavaFuture.create<Any?>().apply { setException(failure) }, callback).run()
        assertEquals(listOf("value", failure, failure), seen)
        // toString shows the class name wrapped around the callback's own string; the null future
        // does not appear.
        assertEquals("WorkerTask2{$callback}", WorkerTask2(1, null, callback).toString())
    }

    @Test
    fun adSignalsBecomeJsonAndAdsShowNothing() {
        val signals = ArrayList<String>()
        val events = Events(0x1B)
        // With no handlers, the listener receives an empty string.
        WorkerTask2(19, ISignalCollectionListener { signals += it }, events).run()
        // The cast exposes the handlers map so an entry can be added directly; that entry then
        // arrives as the JSON field banner with the value token.
        @Suppress("UNCHECKED_CAST")
        (events.handlers as HashMap<Any?, Any?>)["banner"] = "token"
        WorkerTask2(19, ISignalCollectionListener { signals += it }, events).run()
        assertEquals("", signals[0])
        assertEquals("token", JSONObject(signals[1]).getString("banner"))

        val base = ScarAdapterBase()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a current ad reference the show step throws NullPointerException; once a
        // ScarInterstitialAd is set it completes.
        assertThrows(NullPointerException::class.java) { WorkerTask1(base, activity).run() }
        base._currentAdReference = ScarInterstitialAd()
        WorkerTask1(base, activity).run()
    }

    private val helpers = `NetworkType$EnumUnboxingLocalUtility`

    private fun requireName(name: String?) = helpers.m(if (name == null) 0 else 1, "name")

    @Test
    fun networkTypeHelpers() {
        assertEquals("ab!", helpers.m('!', "a", "b"))
        assertEquals("anull!", helpers.m('!', "a", null))
        requireName("set")
        val npe = assertThrows(NullPointerException::class.java) { requireName(null) }
        assertEquals("Parameter specified as non-null is null: method androidx.work.WorkTest.requireName, parameter name", npe.message)
        assertEquals("requireName", npe.stackTrace[0].methodName)
        // Only 1 to 6 map to names, in this order; 0 and 7 both give "null".
        assertEquals(listOf("null", "NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED", "null"),
            (0..7).map { helpers.stringValueOf(it) })
    }
}
