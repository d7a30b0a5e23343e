/*
 * Runs one of many unrelated callbacks, chosen by an integer case number. Each carries two untyped
 * values, future and target, which each case casts to its own types. Secondary constructors fix
 * the case number and build the pair: one starts case 8 with an empty AtomicReference, one starts
 * case 10 with an ItemTouchHelper, and the four-argument form swaps its arguments into the primary
 * order. Many cases complete a future, continuation or task with either a value or a failure, and
 * case 10 reposts itself until animations end. toString differs only for case 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.media.session.MediaSession
import android.os.Bundle
import android.os.IInterface
import android.service.media.MediaBrowserService
import android.util.Log

import androidx.compose.ui.draw.DrawResult
import androidx.core.app.ActivityRecreator
import androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.core.provider.`FontRequestWorker$2`
import androidx.emoji2.text.EmojiProcessor
import androidx.fragment.app.`FragmentTransitionImpl$1`
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.legacy.MediaBrowserServiceCompat.MediaBrowserServiceImplApi26
import androidx.media3.session.legacy.MediaBrowserServiceCompat.MediaBrowserServiceImplApi26.MediaBrowserServiceApi26
import androidx.media3.session.legacy.MediaSessionCompat.Token
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ConflatedEventBus
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil.DiffResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.`ItemTouchHelper$3`
import androidx.recyclerview.widget.RecyclerView.ItemAnimator
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.work.impl.Processor
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.`WorkForegroundUpdater$1`
import androidx.work.impl.utils.futures.AbstractFuture.Cancellation
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import com.alvivel.sscoderr.spotuner.services.AbstractPlayerService
import com.alvivel.sscoderr.spotuner.services.AbstractPlayerService.MediaSessionForwarder
import com.alvivel.sscoderr.spotuner.ui.base.BaseActivity
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController
import com.alvivel.sscoderr.spotuner.ui.listeners.PlayerGestureController.GestureListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api.Client
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.api.internal.GoogleApiManager
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zabu
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.net.CronetProviderInstaller
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.sidesheet.LeftSheetDelegate
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess
import com.unity3d.scar.adapter.common.ScarAdapterBase
import com.unity3d.scar.adapter.common.signals.ISignalCollectionListener

import io.ktor.events.Events

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.selects.SelectImplementation

import okhttp3.FormBody.Builder

import org.json.JSONObject

import retrofit2.`KotlinExtensions$suspendAndThrow$1`

/**
 * future is public while target and classId are private; neither value is checked until run casts
 * it.
 */
class WorkerTask2(private val classId: Int, val future: Any?, private val target: Any?) :
  Runnable {
  /**
   * Case 8 delivers nothing while the reference holds null, which is the value this constructor
   * starts it with.
   */
  constructor(differ: AsyncPagingDataDiffer<*>) : this(8, AtomicReference<CombinedLoadStates>(null), differ)
  /**
   * The int argument is not stored.
   */
  constructor(helper: ItemTouchHelper, o: `ItemTouchHelper$3`, i: Int) : this(10, o, helper)
  /**
   * Arguments arrive as target then future and are swapped into the primary order; the flag is not
   * stored. WorkerTask2(0, worker, f, false) gives future f and target worker.
   */
  constructor(classId: Int, target: Any?, future: Any?, flag: Boolean) : this(classId, future, target)
  override fun run() {
    when (classId) {
      2 -> {
        (future as LifecycleCheckCallbacks).currentlyRecreatingToken = target
      }
      // The double-bang throws NullPointerException when no application is held.
      3 -> {
        (future as Application?)!!.unregisterActivityLifecycleCallbacks(target as LifecycleCheckCallbacks)
      }
      4 -> {
        try {
          // The three-parameter performStopActivity method is preferred; the two-parameter one is
          // used only when the first is null, and it is then expected to be present.
          val method: Method? = ActivityRecreator.performStopActivity3ParamsMethod
          if (method != null) {
            method.invoke(future, target, false, "AppCompat recreation")
          } else {
            val method2: Method = ActivityRecreator.performStopActivity2ParamsMethod
            method2.invoke(future, target, false)
          }
        } catch (e: RuntimeException) {
          // Only a plain RuntimeException about stopping is rethrown; others are ignored
          if (e.javaClass == RuntimeException::class.java) {
            val message: String? = e.message
            if (message != null) {
              if (message.startsWith("Unable to stop")) {
                throw e
              }
            }
          }
        } catch (t: Throwable) {
          // Exceptions thrown inside the invoked method arrive wrapped in
          // InvocationTargetException, which is not a RuntimeException, so they land here and are
          // logged; a RuntimeException subclass, or one with another message, is dropped without
          // logging.
          Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
        }
      }
      5 -> {
        // Nothing is delivered when block holds no FontCallback; a null typeface is passed on as
        // null.
        val callback: FontCallback? =
          (future as DrawResult?)!!.block as FontCallback?

        callback?.onFontRetrieved(target as Typeface?)
      }
      6 -> {
        val worker: `FontRequestWorker$2` = future as `FontRequestWorker$2`
        worker.accept(target)
      }
      7 -> {
        val base: ScarAdapterBase = target as MediaBrowserServiceImplApi26
        val bundleList: ArrayList<Bundle> = base._signalCollector as ArrayList<Bundle>
        // Each pending bundle gets the session's extra binder. The list is cleared even when no
        // binder exists, so those bundles are not updated later.
        if (!bundleList.isEmpty()) {
          val binder: IInterface? = (future as Token).getExtraBinder()
          if (binder != null) {
            val iterator: Iterator<Bundle> = bundleList.iterator()
            while (iterator.hasNext()) {
              val extras: Bundle = iterator.next()
              extras.putBinder("extra_session_binder", binder.asBinder())
            }
          }
          bundleList.clear()
        }
        // The framework service receives the inner framework token only after the pending bundles
        // are handled.
        val fwk: MediaBrowserService = base._loadedAds as MediaBrowserServiceApi26
        val fwkInner: Any = (future as Token).mInner
        fwk.setSessionToken(fwkInner as MediaSession.Token)
      }
      8 -> {
        var combinedLoadStates: CombinedLoadStates? = (future as AtomicReference<CombinedLoadStates?>).get()
        if (combinedLoadStates != null) {
          // Each child listener receives the same CombinedLoadStates, in list order.
          val iterator: Iterator<Any> = (target as AsyncPagingDataDiffer<*>).childLoadStateListeners.iterator()
          while (iterator.hasNext()) {
            val next: Any = iterator.next()
            (next as Function1<CombinedLoadStates, Unit>).invoke(combinedLoadStates)
          }
        }
      }
      9 -> {
        val transition: `FragmentTransitionImpl$1` = target as `FragmentTransitionImpl$1`
        val asyncListDiffer: AsyncListDiffer<Any?> = transition.`val$outNames` as AsyncListDiffer<Any?>
        // Results for older generations are dropped: a result runs only if its generation equals
        // the latest scheduled one, so with mMaxScheduledGeneration 3 a result for generation 2
        // does nothing.
        if (asyncListDiffer.mMaxScheduledGeneration == transition.`val$numSharedElements`) {
          // The list and its read-only view are replaced before the diff updates are dispatched,
          // and the completion runnable goes to onCurrentListChanged last.
          asyncListDiffer.mList = transition.`val$inNames` as List<Any?>
          asyncListDiffer.mReadOnlyList = Collections.unmodifiableList(asyncListDiffer.mList)
          (future as DiffResult?)!!.dispatchUpdatesTo(asyncListDiffer.mUpdateCallback)
          asyncListDiffer.onCurrentListChanged(transition.`val$sharedElementsOut` as Runnable)
        }
      }
      0 -> {
        try {
          // The exception is thrown and caught only to hand it to setException, so the foreground
          // info future fails.
          throw java.lang.IllegalStateException(
            "Expedited WorkRequests require a Worker to provide an implementation for \n" +
              " `getForegroundInfo()`"
          )
        } catch (throwable: Throwable) {
          (future as SettableFuture<ForegroundInfo?>?)!!.setException(throwable)
        }
      }
      1 -> {
        val listenableFuture: ListenableFuture<*> = future as ListenableFuture<*>
        // Fast path: a failure readable through InternalFutureFailureAccess goes straight to
        // onFailure, without calling getDone.
        if (listenableFuture is InternalFutureFailureAccess) {
          val throwable: Throwable? = LeftSheetDelegate.tryInternalFastPathGetFailure(
            listenableFuture as InternalFutureFailureAccess
          )
          if (throwable != null) {
            (target as FutureCallback<Any?>).onFailure(throwable)
            return
          }
        }
        val done: Any?
        try {
          // getDone wraps a failure in ExecutionException, so onFailure receives its cause; any
          // other Throwable, such as a cancellation, is passed on as is.
          done = Futures.getDone(listenableFuture)
        } catch (value: ExecutionException) {
          (target as FutureCallback<Any?>).onFailure(value.cause)
          return
        } catch (th: Throwable) {
          (target as FutureCallback<Any?>).onFailure(th)
          return
        }
        (target as FutureCallback<Any?>).onSuccess(done)
      }
      10 -> {
        val touchHelper: ItemTouchHelper = target as ItemTouchHelper
        // Nothing happens once the RecyclerView is detached, the animation was overridden, or the
        // holder has no adapter position (-1).
        if ((touchHelper.mRecyclerView == null) || !touchHelper.mRecyclerView.isAttachedToWindow) {
          return
        }
        val anim: `ItemTouchHelper$3` = future as `ItemTouchHelper$3`
        if (anim.mOverridden) {
          return
        }
        val viewHolder: ViewHolder = anim.mViewHolder
        if (viewHolder.getAbsoluteAdapterPosition() == -1) {
          return
        }
        val animator: ItemAnimator? = touchHelper.mRecyclerView.getItemAnimator()
        // The dismiss is reported only when no item animator is running and every recover
        // animation has ended; otherwise the runnable posts itself and checks again.
        if ((animator == null) || !animator.isRunning()) {
          val size = touchHelper.mRecoverAnimations.size
          var i = 0
          while (true) {
            if (i >= size) {
              // No pending animations left: report the swiped position as dismissed
              touchHelper.mCallback.`$onDismissedListener`.invoke(viewHolder.getAbsoluteAdapterPosition())
              return
            }
            // With two recover animations where the second has not ended, the loop breaks at i = 1
            // and the check is posted again.
            val anim2 = touchHelper.mRecoverAnimations.get(i) as `ItemTouchHelper$3`
            if (!anim2.mEnded) {
              break
            }
            i++
          }
        }
        touchHelper.mRecyclerView.post(this)
      }
      11 -> {
        val cancellableContinuationImpl: CancellableContinuationImpl<Any> =
          future as CancellableContinuationImpl<Any>
        try {
          // get blocks until the target future completes, then resumes the continuation with its
          // value.
          cancellableContinuationImpl.resumeWith(
            Result.success(
              (target as ListenableFuture<*>).get()
            )
          )
        } catch (throwable2: Throwable) {
          // An exception's cause is used when it has one; a CancellationException cancels the
          // continuation, and other failures resume it with the cause.
          var cause: Throwable = throwable2.cause ?: throwable2
          if (throwable2 is CancellationException) {
            cancellableContinuationImpl.cancel(cause)
          } else {
            cancellableContinuationImpl.resumeWith(Result.failure(cause))
          }
        }
      }
      12 -> {
        val systemForegroundDispatcher: SystemForegroundDispatcher = target as SystemForegroundDispatcher
        val processor: Processor = systemForegroundDispatcher.mWorkManagerImpl.mProcessor
        // The WorkSpec is read under the processor lock; an unknown id, or a spec without
        // constraints, ends the run.
        val spec: WorkSpec? = synchronized(processor.mLock) {
          processor.getWorkerWrapperUnsafe(future as String?)?.mWorkSpec
        }

        if (spec == null || !spec.hasConstraints()) {
          return
        }
        // Under the dispatcher lock, both maps get the same generationalId key: one stores the
        // spec, the other the tracking result from listen, which reports to the dispatcher on the
        // task dispatcher.
        synchronized(systemForegroundDispatcher.mLock) {
          systemForegroundDispatcher.mWorkSpecById.put(spec.generationalId(), spec)
          val trackedWorkSpec = WorkConstraintsTrackerKt.listen(
            systemForegroundDispatcher.mConstraintsTracker,
            spec,
            (systemForegroundDispatcher.mTaskExecutor as WorkManagerTaskExecutor).mTaskDispatcher,
            systemForegroundDispatcher
          )
          systemForegroundDispatcher.mTrackedWorkSpecs.put(spec.generationalId(), trackedWorkSpec)
        }
      }
      13 -> {
        val workForegroundRunnable: WorkForegroundRunnable = target as WorkForegroundRunnable
        // A cancelled outer future is left as it is.
        if (workForegroundRunnable.mFuture.value is Cancellation) {
          return
        }
        try {
          val foregroundInfo: ForegroundInfo? = (future as SettableFuture<ForegroundInfo?>).get()
          // A null ForegroundInfo becomes an IllegalStateException naming the worker class, which
          // fails mFuture through the catch below.
          if (foregroundInfo == null) {
            val message =
              "Worker was marked important (" + workForegroundRunnable.mWorkSpec.workerClassName + ") but did not provide ForegroundInfo"
            throw java.lang.IllegalStateException(message)
          }
          Logger.LogcatLogger
            .get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + workForegroundRunnable.mWorkSpec.workerClassName)
          val mFuture = workForegroundRunnable.mFuture
          val mForegroundUpdater = workForegroundRunnable.mForegroundUpdater
          val mContext = workForegroundRunnable.mContext
          val id = workForegroundRunnable.mWorker.getId()
          val updateFuture: SettableFuture<Void?> = SettableFuture<Void?>()
          val updater: `WorkForegroundUpdater$1` =
            `WorkForegroundUpdater$1`(mForegroundUpdater, updateFuture, id, foregroundInfo, mContext, 0)
          // The update runs on the task thread, and mFuture follows updateFuture, so it completes
          // when that update does.
          mForegroundUpdater.mTaskExecutor.executeOnTaskThread(updater)
          mFuture.setFuture(updateFuture)
        } catch (throwable3: Throwable) {
          // Any failure, including one from get, fails mFuture.
          workForegroundRunnable.mFuture.setException(throwable3)
        }
      }
      14 -> {
        val service: AbstractPlayerService = future as AbstractPlayerService
        try {
          // checkArgument below throws when the session cannot be advertised; the catch takes it,
          // so no session is created.
          val player: BasePlayer = target as MediaSessionForwarder
          // Re-check capabilities
          androidx.media3.common.util.Log.checkArgument((player.window as Player).canAdvertiseSession())
          val extras: Bundle = Bundle.EMPTY
          // The session id combines the class name with the current milliseconds, so each retry
          // gets a new id.
          val sessionId = "${service.javaClass.name}_${System.currentTimeMillis()}"
          val bitmapLoader = DataSourceBitmapLoader(service)
          val eventBus = ConflatedEventBus(bitmapLoader, 7)
          service.mediaLibrarySession = MediaLibrarySession(
            service, sessionId, player, ImmutableList.of(),
            service, extras, extras, eventBus
          )
        } catch (e: Exception) {
          // Failures are only logged; mediaLibrarySession keeps its previous value.
          android.util.Log.e("AbstractPlayerService", "Failed to create media session on retry: ${e.message}")
        }
      }
      15 -> {
        val controller: PlayerGestureController = future as PlayerGestureController
        // A click toggles the controller only when at least 400 ms have passed since lastClick:
        // with lastClick 1000 and now 1300 nothing happens, while at 1400 it toggles.
        if (controller.wasClick) {
          val listener: GestureListener = target as GestureListener
          val clickTime = android.os.SystemClock.elapsedRealtime()
          if (clickTime - listener.lastClick >= 400) {
            val player = controller.listener
            if (player.isControllerFullyVisible()) {
              player.hideController()
            } else {
              player.showController()
            }
          }
        }
      }
      16 -> {
        // Only a set flag ends the activity; finishAffinity, finish and then killProcess for this
        // process's own pid end the whole app process.
        if ((future as BooleanRef).element) {
          val activity: BaseActivity = target as BaseActivity
          activity.finishAffinity()
          activity.finish()
          android.os.Process.killProcess(android.os.Process.myPid())
        }
      }
      17 -> {
        val connectionTask: zabu = target as zabu
        val apiAtomic: Any = connectionTask.zaa
        val apiKey: ApiKey = connectionTask.zac as ApiKey
        val apiManager: GoogleApiManager = apiAtomic as GoogleApiManager
        // Returns when the manager holds no connection for this key.
        val apiConnection: zabq = apiManager.zap.get(apiKey) as zabq? ?: return
        // Only a result whose zzb is 0 goes on to fetch the service; any other result is passed to
        // the connection's zar.
        if ((future as ConnectionResult?)!!.zzb == 0) {
          connectionTask.zaf = true
          val client: Client = connectionTask.zab as Client
          // A client that requires sign-in is asked for its remote service only when an account
          // accessor is held, using the stored scopes; zaf was just set, so the inner check
          // passes.
          if (client.requiresSignIn()) {
            if (connectionTask.zaf) {
              val accountAccessor: IAccountAccessor? = connectionTask.zad as IAccountAccessor?
              if (accountAccessor != null) {
                client.getRemoteService(accountAccessor, connectionTask.zae as Set<Scope>)
              }
            }
          } else {
            try {
              client.getRemoteService(
                null,
                client.getScopesForConnectionlessNonSignIn()
              )
            } catch (e: SecurityException) {
              // On a SecurityException the failure is logged, the client disconnected, and a new
              // ConnectionResult(10) passed to the connection.
              android.util.Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
              client.disconnect("Failed to get service from broker.")
              apiConnection.zar(ConnectionResult(10), null)
            }
          }
        } else {
          apiConnection.zar((future as ConnectionResult?)!!, null)
        }
      }
      18 -> {
        val context: Context = future as Context
        val source: TaskCompletionSource<Void?> = target as TaskCompletionSource<Void?>
        try {
          // The task completes with null on success and with the exception on failure, so
          // listeners see either outcome.
          CronetProviderInstaller.zzc(context)
          source.setResult(null)
        } catch (e: Exception) {
          source.setException(e)
        }
      }
      19 -> {
        val callback = target as Events
        var signalsJson = ""
        // With an empty map the listener receives the initial empty string rather than "{}".
        val signalsMap: HashMap<*, *> = callback.handlers as HashMap<*, *>
        if (signalsMap.size > 0) {
          signalsJson = JSONObject(signalsMap).toString()
        }
        (future as ISignalCollectionListener).onSignalsCollected(signalsJson)
      }
      20 -> {
        // Resumes the continuation with Unit without dispatching it again through the given
        // dispatcher.
        with(target as CancellableContinuationImpl<Any>) { (future as ExecutorCoroutineDispatcherImpl).resumeUndispatched(Unit) }
      }
      21 -> {
        with(future as CancellableContinuationImpl<Any>) { (target as HandlerContext).resumeUndispatched(Unit) }
      }
      // trySelect is called with the target clause object and Unit; its result is not used.
      22 -> {
        (future as SelectImplementation<Any>).trySelect(target!!, Unit)
      }
      else -> {
        (future as `KotlinExtensions$suspendAndThrow$1`).intercepted()
          .resumeWith(Result.failure(target as Throwable))
      }
    }
  }

  public override fun toString(): kotlin.String {
    // Only case 1 builds a custom string; every other case uses the default Object.toString.
    return when (classId) {
      1 -> {
        val processor = EmojiProcessor(WorkerTask2::class.java.simpleName)
        val builder = Builder(11, false)
        (processor.mGlyphChecker as Builder).values = builder
        processor.mGlyphChecker = builder
        builder.names = target as FutureCallback<*>
        processor.toString()
      }

      else -> super.toString()
    }
  }
}
