/*
 * Runs one of many unrelated deferred actions, chosen by an integer case number, so that a single
 * Runnable class can be posted to executors, handlers or views. The constructor stores an untyped
 * target and the case number. run casts the target to the type that case expects, so a mismatched
 * pair fails with ClassCastException. Cases 4 and 9 repost this same instance for the next
 * animation frame until their scrolling ends, and case 3 first removes itself from its view's
 * callbacks.
 */
package androidx.work

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Service
import android.graphics.Rect
import android.os.Messenger
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.app.`AppCompatDelegateImpl$7`
import androidx.appcompat.widget.DropDownListView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.ServiceCompat.Api24Impl
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.widget.AutoScrollHelper.ClampedScroller
import androidx.core.widget.ListViewAutoScrollHelper
import androidx.customview.widget.ViewDragHelper
import androidx.media3.exoplayer.upstream.Loader.ReleaseCallback
import androidx.media3.session.PlayerWrapper.LegacyError
import androidx.media3.session.legacy.MediaBrowserServiceCompat.ConnectionRecord
import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import coil3.memory.RealWeakMemoryCache

import com.alvivel.sscoderr.spotuner.services.AbstractPlayerService
import com.alvivel.sscoderr.spotuner.ui.fragments.PlayerFragment
import com.alvivel.sscoderr.spotuner.ui.sheets.SleepTimerSheet
import com.alvivel.sscoderr.spotuner.ui.views.AutoplayCountdownView
import com.alvivel.sscoderr.spotuner.util.PlayingQueue
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.common.api.Api.Client
import com.google.android.gms.common.api.internal.zaae
import com.google.android.gms.common.api.internal.zabq
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.scar.adapter.common.ScarAdapterBase
import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd
import com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd

import io.ktor.events.EventDefinition
import io.ktor.events.Events
import io.ktor.util.`EncodersJvmKt$GZip$1`

import java.util.Timer

import okhttp3.MultipartBody.Builder

import org.slf4j.helpers.NOPLoggerFactory

/**
 * The target is not checked until run casts it. Any case number not listed falls to the last
 * branch, which loads a banner ad.
 */
class WorkerTask1(private val target: Any?, private val classId: Int) : Runnable {
  /**
   * The first argument is not stored: the cache becomes the target and the case is fixed at 20.
   */
  constructor(source: zaae, cache: RealWeakMemoryCache) : this(cache, 20)
  /**
   * The activity is not stored; only the adapter base is kept, for case 23.
   */
  constructor(base: ScarAdapterBase, activity: Activity) : this(base, 23)
  override fun run() {
    when (classId) {
      20 -> {
        throw NullPointerException()
      }
      21 -> {
        val legacyError: LegacyError = target as LegacyError
        // The flag is cleared before settling is checked. code holds the state the sheet settles
        // towards, and extras holds the sheet behaviour.
        legacyError.isFatal = false
        val behavior: BottomSheetBehavior<View> = legacyError.extras as BottomSheetBehavior<View>
        val helper: ViewDragHelper? = behavior.viewDragHelper
        // While the drag helper still has motion left, continueSettlingToState keeps the settle
        // going. Once it stops, and the sheet is still in STATE_SETTLING, the target state is
        // committed directly.
        if (helper != null && helper.continueSettling()) {
          legacyError.continueSettlingToState(legacyError.code)
        } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
          behavior.setStateInternal(legacyError.code)
        }
      }
      22 -> {
        val endIconView: View = (target as TextInputLayout).endLayout.endIconView
        // Clicks the end icon, then jumps its drawables to their current state so the state change
        // shows without a transition.
        endIconView.performClick()
        endIconView.jumpDrawablesToCurrentState()
      }
      23 -> {
        // The double-bang throws NullPointerException when no current ad reference is held, so
        // show is only reached with an ad in place.
        val currentAd: IScarFullScreenAd = ((target as ScarAdapterBase)._currentAdReference as IScarFullScreenAd?)!!
        currentAd.show()
      }
      24 -> {
        (target as ScarInterstitialAd).loadAd(NOPLoggerFactory(23))
      }
      25 -> {
        (target as ScarRewardedAd).loadAd(`EncodersJvmKt$GZip$1`())
      }
      26 -> {
        (target as ScarBannerAd).loadAd(null)
      }
      27 -> {
        (target as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd).loadAd(EventDefinition<Any?>(0))
      }
      28 -> {
        (target as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd).loadAd(NOPLoggerFactory(24))
      }
      0 -> {
        val worker: Worker = target as Worker
        try {
          // Any Throwable from doWork, errors included, completes the future exceptionally, so the
          // future returned by startWork is completed on either path.
          val result: ListenableWorker.Result.Success = worker.doWork()
          worker.mFuture.set(result)
        } catch (throwable: Throwable) {
          worker.mFuture.setException(throwable)
        }
      }
      1 -> {
        val delegate: AppCompatDelegateImpl = target as AppCompatDelegateImpl
        // The popup is shown before the fade decision, so the action mode view is on screen
        // whether it fades in or appears at once.
        delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, 55, 0, 0)
        val endAnimations: ViewPropertyAnimatorCompat? = delegate.mFadeAnim
        // A fade still running from an earlier action mode is cancelled so that two animators
        // don't drive the same alpha.
        endAnimations?.cancel()
        val mSubDecor: View? = delegate.mSubDecor
        // Fades in from alpha 0 only when the sub-decor is installed and laid out; otherwise the
        // view is made opaque and visible at once.
        if (delegate.mSubDecorInstalled && mSubDecor != null && mSubDecor.isLaidOut) {
          delegate.mActionModeView.alpha = 0.0f
          val anim: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.mActionModeView).alpha(1.0f)
          delegate.mFadeAnim = anim
          anim.setListener(`AppCompatDelegateImpl$7`(this, 1))
        } else {
          delegate.mActionModeView.alpha = 1.0f
          delegate.mActionModeView.visibility = View.VISIBLE
        }
      }
      2 -> {
        val dropDownListView: DropDownListView = target as DropDownListView
        // The stored runnable reference is dropped because it has now run, and then the drawable
        // state is refreshed.
        dropDownListView.mResolveHoverRunnable = null
        dropDownListView.drawableStateChanged()
      }
      3 -> {
        val androidComposeView: AndroidComposeView = target as AndroidComposeView
        // Removing this runnable first drops any other pending post of it, so the simulated event
        // goes out at most once per run.
        androidComposeView.removeCallbacks(this)
        val previousEvent: MotionEvent? = androidComposeView.previousMotionEvent
        if (previousEvent != null) {
          val isMouseEvent: Boolean = previousEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
          val action: Int = previousEvent.actionMasked
          // Nothing to re-send once the last event ended the gesture (ACTION_UP, or ACTION_HOVER_EXIT for a mouse)
          if (if (isMouseEvent) {
              action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
            } else {
              action != MotionEvent.ACTION_UP
            }
          ) {
            // Hover actions map to ACTION_HOVER_MOVE and all others to ACTION_MOVE: a previous
            // ACTION_HOVER_ENTER replays as a hover move, while a previous ACTION_DOWN replays as
            // a move.
            val simulatedAction: Int = if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_HOVER_MOVE
            // The simulated event takes relayoutTime as its event time.
            androidComposeView.sendSimulatedEvent(previousEvent, simulatedAction, androidComposeView.relayoutTime, false)
          }
        }
      }
      4 -> {
        val listViewAutoScrollHelper: ListViewAutoScrollHelper = target as ListViewAutoScrollHelper
        // Nothing happens once mAnimating is false, and the runnable is then not reposted.
        if (listViewAutoScrollHelper.mAnimating) {
          val clampedScroller: ClampedScroller = listViewAutoScrollHelper.mScroller
          // On the first frame after a reset, the start and delta times are set to now and
          // mStopTime to -1, so elapsed time is measured from now and no stop is pending.
          if (listViewAutoScrollHelper.mNeedsReset) {
            listViewAutoScrollHelper.mNeedsReset = false
            val startTime: Long = AnimationUtils.currentAnimationTimeMillis()
            clampedScroller.mStartTime = startTime
            clampedScroller.mStopTime = -1L
            clampedScroller.mDeltaTime = startTime
            clampedScroller.mStopValue = 0.5f
          }
          // Scrolling ends when a stop was requested and its ramp-down time has passed, or when
          // shouldAnimate returns false.
          if (clampedScroller.mStopTime > 0L &&
            AnimationUtils.currentAnimationTimeMillis() > clampedScroller.mStopTime + clampedScroller.mEffectiveRampDown ||
            !listViewAutoScrollHelper.shouldAnimate()
          ) {
            listViewAutoScrollHelper.mAnimating = false
          } else {
            val target: View = listViewAutoScrollHelper.`mTarget$1`
            // A one-time ACTION_CANCEL is sent to the target view so that its own touch handling
            // drops the gesture before the helper scrolls it.
            if (listViewAutoScrollHelper.mNeedsCancel) {
              listViewAutoScrollHelper.mNeedsCancel = false
              val time: Long = android.os.SystemClock.uptimeMillis()
              val event: MotionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
              target.onTouchEvent(event)
              event.recycle()
            }
            // An mDeltaTime of 0 means the scroller was never started; the reset branch above sets
            // it to the current time.
            if (clampedScroller.mDeltaTime == 0L) {
              throw RuntimeException("Cannot compute scroll delta before calling start()")
            }
            val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
            val value: Float = clampedScroller.getValueAt(currentTime)
            val elapsedTime: Long = currentTime - clampedScroller.mDeltaTime
            clampedScroller.mDeltaTime = currentTime
            // value*4 - 4*value² peaks at 1 when value is 0.5. With value 0.5, 16 ms elapsed and
            // mTargetVelocityY 0.5, deltaY is (16*1*0.5).toInt() = 8 pixels.
            val deltaY: Int =
              (elapsedTime * (value * 4.0f + -4.0f * value * value) * clampedScroller.mTargetVelocityY).toInt()
            listViewAutoScrollHelper.mTarget.scrollListBy(deltaY)
            // Reposted for the next animation frame; the loop ends only through the branch that
            // clears mAnimating.
            target.postOnAnimation(this)
          }
        }
      }
      5 -> {
        (target as ViewDragHelper).setDragState(0)
      }
      6 -> {
        (target as ReleaseCallback).onLoaderReleased()
      }
      7 -> {
        val connectionRecord: ConnectionRecord = target as ConnectionRecord
        // Drops the connection record whose key is the binder of the messenger held in the
        // callbacks' state.
        connectionRecord.`this$0`.mConnections.remove((connectionRecord.callbacks.state as Messenger).binder)
      }
      8 -> {
        val fastScroller: FastScroller = target as FastScroller
        val animationState: Int = fastScroller.mAnimationState
        val animator: ValueAnimator = fastScroller.mShowHideAnimator
        // State 1 cancels the running animator first, state 2 goes straight on, and any other
        // state returns without change.
        if (animationState != 1) {
          if (animationState != 2) return
        } else {
          animator.cancel()
        }
        // Moves to state 3 and animates from the current animated value down to 0 over 500 ms, so
        // a scroller starting half visible at 0.5 still takes the full 500 ms.
        fastScroller.mAnimationState = 3
        animator.setFloatValues(animator.animatedValue as Float, 0f)
        animator.setDuration(500)
        animator.start()
      }
      9 -> {
        val itemTouchHelper: ItemTouchHelper = target as ItemTouchHelper
        // Without a selected item there is nothing to auto-scroll, and the runnable is not
        // reposted.
        if (itemTouchHelper.mSelected != null) {
          val currentTime: Long = System.currentTimeMillis()
          // Long.MIN_VALUE marks that no drag scroll is running, so the elapsed time passed to the
          // interpolation is 0 on the first scrolling frame.
          val lastTime: Long = if (itemTouchHelper.mDragScrollStartTimeInMs == Long.MIN_VALUE) {
            0
          } else {
            currentTime - itemTouchHelper.mDragScrollStartTimeInMs
          }
          val layoutManager = itemTouchHelper.mRecyclerView.getLayoutManager()
          // The rect is created once, on first use, and reused on every frame.
          if (itemTouchHelper.mTmpRect == null) {
            itemTouchHelper.mTmpRect = Rect()
          }
          val itemView: View = itemTouchHelper.mSelected.itemView
          val tmpRect: Rect = itemTouchHelper.mTmpRect
          val layoutRecyclerView: RecyclerView? = layoutManager.mRecyclerView
          // Item decoration insets widen the item's bounds; with no RecyclerView attached to the
          // layout manager they count as zero.
          if (layoutRecyclerView == null) {
            tmpRect.set(0, 0, 0, 0)
          } else {
            tmpRect.set(layoutRecyclerView.getItemDecorInsetsForChild(itemView))
          }
          var scrollX: Int
          var scrollY: Int

          if (layoutManager.canScrollHorizontally()) {
            // Scrolls left only when moving left past the left edge, and right only when moving
            // right past the right edge. With mSelectedStartX 100, mDx -150, inset 0 and left
            // padding 10, curX is -50 and leftDiff is -60, so scrollX is -60.
            val curX: Int = (itemTouchHelper.mSelectedStartX + itemTouchHelper.mDx).toInt()
            val leftDiff: Int = curX - itemTouchHelper.mTmpRect.left - itemTouchHelper.mRecyclerView.getPaddingLeft()
            scrollX = if (itemTouchHelper.mDx < 0 && leftDiff < 0) {
              leftDiff
            } else if (itemTouchHelper.mDx > 0) {
              val rightDiff: Int =
                (curX + itemTouchHelper.mSelected.itemView.width + itemTouchHelper.mTmpRect.right) - (itemTouchHelper.mRecyclerView.width - itemTouchHelper.mRecyclerView.getPaddingRight())
              if (rightDiff > 0) rightDiff else 0
            } else {
              0
            }
          } else {
            scrollX = 0
          }
          if (layoutManager.canScrollVertically()) {
            // Same rule vertically: a drag up past the top padding gives a negative topDiff, and a
            // drag down past the bottom padding gives a positive bottomDiff.
            val curY: Int = (itemTouchHelper.mSelectedStartY + itemTouchHelper.mDy).toInt()
            val topDiff: Int = curY - itemTouchHelper.mTmpRect.top - itemTouchHelper.mRecyclerView.getPaddingTop()
            scrollY = if (itemTouchHelper.mDy < 0 && topDiff < 0) {
              topDiff
            } else if (itemTouchHelper.mDy > 0) {
              val bottomDiff: Int =
                (curY + itemTouchHelper.mSelected.itemView.height + itemTouchHelper.mTmpRect.bottom) - (itemTouchHelper.mRecyclerView.height - itemTouchHelper.mRecyclerView.getPaddingBottom())
              if (bottomDiff > 0) bottomDiff else 0
            } else {
              0
            }
          } else {
            scrollY = 0
          }
          // The callback turns the raw overshoot into the actual scroll step, using the item size
          // and how long the drag scroll has run.
          if (scrollX != 0) {
            scrollX = itemTouchHelper.mCallback.interpolateOutOfBoundsScroll(
              itemTouchHelper.mRecyclerView,
              itemTouchHelper.mSelected.itemView.width,
              scrollX,
              lastTime
            )
          }
          if (scrollY != 0) {
            scrollY = itemTouchHelper.mCallback.interpolateOutOfBoundsScroll(
              itemTouchHelper.mRecyclerView,
              itemTouchHelper.mSelected.itemView.height,
              scrollY,
              lastTime
            )
          }
          if (scrollX != 0 || scrollY != 0) {
            // The start time is recorded only on the first scrolling frame, so lastTime grows
            // across the following frames.
            if (itemTouchHelper.mDragScrollStartTimeInMs == Long.MIN_VALUE) {
              itemTouchHelper.mDragScrollStartTimeInMs = currentTime
            }
            itemTouchHelper.mRecyclerView.scrollBy(scrollX, scrollY)
            // mSelected is checked again after scrollBy, before the item is moved.
            if (itemTouchHelper.mSelected != null) {
              itemTouchHelper.moveIfNecessary(itemTouchHelper.mSelected)
            }
            // Any pending mScrollRunnable is removed before this runnable is posted for the next
            // frame.
            itemTouchHelper.mRecyclerView.removeCallbacks(itemTouchHelper.mScrollRunnable)
            itemTouchHelper.mRecyclerView.postOnAnimation(this)
          } else {
            // When no scroll is needed, the start time resets, so the next overshoot times its
            // ramp from 0 again.
            itemTouchHelper.mDragScrollStartTimeInMs = Long.MIN_VALUE
          }
        }
      }
      10 -> {
        val staggeredGridLayoutManager: StaggeredGridLayoutManager = this.target as StaggeredGridLayoutManager
        staggeredGridLayoutManager.checkForGaps()
      }
      11 -> {
        val fragmentStateAdapter: FragmentStateAdapter = target as FragmentStateAdapter
        fragmentStateAdapter.mIsInGracePeriod = false
        fragmentStateAdapter.gcFragments()
      }
      12 -> {
        val playerService: AbstractPlayerService = target as AbstractPlayerService
        // Teardown order: the watch position is saved while the player still exists. The timer,
        // the handler messages, the player and the session are then shut down before the queue is
        // cleared and the service stopped.
        AbstractPlayerService.saveWatchPositionOf(playerService)
        playerService.notificationProvider = null
        // The timer is kept in the builder's parts field. It is cancelled and the field set to
        // null so that it cannot fire after teardown.
        val watchPositionTimer: Builder = playerService.watchPositionTimer
        (watchPositionTimer.parts as Timer?)?.cancel()
        watchPositionTimer.parts = null
        // A null token removes every pending callback and message on this handler.
        playerService.handler.removeCallbacksAndMessages(null)
        try {
          // Failures from stopping or releasing the player are ignored, so the remaining teardown
          // steps still run.
          playerService.exoPlayer?.stop()
          playerService.exoPlayer?.release()
        } catch (e: Throwable) {
        }
        // MediaLibrarySession'ı null yapmadan önce mutlaka release edin
        try {
          playerService.mediaLibrarySession?.release()
          playerService.mediaLibrarySession = null
        } catch (e: Throwable) {
        }

        PlayingQueue.clear()
        // STOP_FOREGROUND_REMOVE also removes the notification when the service leaves the
        // foreground.
        Api24Impl.stopForeground(playerService, Service.STOP_FOREGROUND_REMOVE)
        playerService.stopSelf()
        // The superclass onDestroy runs last, after the service's player, session and queue have
        // been released.
        AbstractPlayerService.superOnDestroyOf(playerService)
      }
      13 -> {
        val fragment: PlayerFragment = target as PlayerFragment
        val activity: Activity? = fragment.pipActivity
        // moveTaskToBack with false only moves the task when this activity is its root; the
        // reference is cleared either way.
        activity?.moveTaskToBack(false)
        fragment.pipActivity = null
      }
      14 -> {
        val sheet: SleepTimerSheet = target as SleepTimerSheet
        sheet.updateTimeLeftText()
      }
      15 -> {
        val countdownView: AutoplayCountdownView = target as AutoplayCountdownView
        countdownView.updateCountdown()
      }
      16 -> {
        val textView: TextView = target as TextView
        // Animates the view back to no horizontal offset over 50 ms.
        textView.animate()
          .setDuration(50)
          .translationX(0f)
          .start()
      }
      17 -> {
        val mediaView: MediaView = target as MediaView
        // The media view is rebuilt in order: old children and the component API are dropped, then
        // a new media view API is made from the stored constructor params' context, attached, and
        // only then initialized with those params.
        mediaView.removeAllViews()
        mediaView.mAdComponentViewApi = null
        mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
          .createMediaViewApi()
        mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
        mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
      }
      18 -> {
        val connection: zabq = target as zabq
        connection.zaG()
      }
      19 -> {
        val apiClient: Client = ((target as Events).handlers as zabq).zac
        // The disconnect message names the client's runtime class.
        apiClient.disconnect(apiClient.javaClass.name + " disconnecting because it was signed out.")
      }
      else -> {
        (target as com.unity3d.scar.adapter.v2300.scarads.ScarBannerAd).loadAd(null)
      }
    }
  }
}
