/*
 * Runs WorkerTask1, WorkerTask2 and related runnables against real AndroidX and Material widgets
 * under Robolectric, then checks the state each one leaves behind. Work these tasks post to the
 * main looper runs only when idleFor advances its clock, so each test idles between triggering a
 * task and asserting. Most cases first preset internal fields, such as animation states, flags or
 * pending animations, to put the widget in the condition the task reacts to.
 */
package androidx.work

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.ListViewAutoScrollHelper
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.`FragmentTransitionImpl$1`
import androidx.media3.session.PlayerWrapper.LegacyError
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.`ItemTouchHelper$3`
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryTasksTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Advances the main looper's clock by millis and runs every task due within that span,
     * including delayed posts.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun sheetSettlesToItsStateOnceTheDragHelperIsIdle() {
        val dragStates = ArrayList<Int>()
        val helper = ViewDragHelper(object : ViewDragHelper.Callback() {
            override fun onViewDragStateChanged(state: Int) { dragStates += state }
        })
        val behavior = BottomSheetBehavior<View>().apply { viewDragHelper = helper }
        // Both the sheet and the drag helper are put into settling; the helper records 2, the
        // settling value that both classes share.
        behavior.setStateInternal(BottomSheetBehavior.STATE_SETTLING)
        helper.setDragState(BottomSheetBehavior.STATE_SETTLING)
        LegacyError(3, behavior).continueSettlingToState(3)
        // While the helper is still settling, the sheet stays in STATE_SETTLING even after 50 ms.
        idleFor(50)
        assertEquals(BottomSheetBehavior.STATE_SETTLING, behavior.state)
        // Once this task runs, the helper reports idle (0), and after the next idle the sheet
        // lands on state 3.
        WorkerTask1(helper, 5).run()
        idleFor(20)
        assertEquals(listOf(2, 0), dragStates)
        assertEquals(3, behavior.state)
    }

    @Test
    fun endIconIsClicked() {
        val layout = TextInputLayout(activity, null)
        var clicks = 0
        layout.endLayout.endIconView.setOnClickListener { clicks++ }
        WorkerTask1(layout, 22).run()
        assertEquals(1, clicks)
    }

    @Test
    fun fastScrollerFadesOutOnlyWhenShown() {
        val scroller = FastScroller()
        WorkerTask1(scroller, 8).run()
        assertEquals(0, scroller.mAnimationState)
        // The scroller is set to state 2 with its show/hide animator at its end; the task then
        // switches it to state 3, and the animated value reaches 0 within 600 ms.
        scroller.mAnimationState = 2
        scroller.mShowHideAnimator.setCurrentFraction(1f)
        WorkerTask1(scroller, 8).run()
        assertEquals(3, scroller.mAnimationState)
        idleFor(600)
        assertEquals(0f, scroller.mShowHideAnimator.animatedValue as Float, 0f)
    }

    @Test
    fun listAutoScrollsUntilItCannotScrollFurther() {
        val list = ListView(activity).apply { adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..60).map { "$it" }) }
        activity.setContentView(list)
        idleFor(20)
        // The flags and target velocity are preset so the helper starts as if it were already
        // animating, with a vertical target velocity of 20.
        val helper = ListViewAutoScrollHelper(list).apply {
            mAnimating = true
            mNeedsReset = true
            mScroller.mTargetVelocityY = 20f
        }
        WorkerTask1(helper, 4).run()
        // Within five seconds the list reaches its end: the last of the 60 rows (position 59) is
        // visible and the helper has stopped animating.
        idleFor(5000)
        assertEquals(59, list.lastVisiblePosition)
        assertFalse(helper.mAnimating)
    }

    @Test
    fun listDifferAppliesOnlyTheLatestDiff() {
        val updates = ArrayList<String>()
        // mMaxScheduledGeneration 2 marks generation 1 as outdated, so only the second runnable
        // below applies its diff and commit.
        val differ = AsyncListDiffer<String>(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates += "+$count" }
            override fun onRemoved(position: Int, count: Int) { updates += "-$count" }
        }).apply { mList = listOf("a"); mMaxScheduledGeneration = 2 }
        val commit = Runnable { updates += "committed" }
        WorkerTask2(9, DiffUtil.DiffResult(1, 2), `FragmentTransitionImpl$1`(differ, 1, listOf("x", "y"), commit)).run()
        WorkerTask2(9, DiffUtil.DiffResult(1, 2), `FragmentTransitionImpl$1`(differ, 2, listOf("b", "c"), commit)).run()
        // The applied diff reports one removal and then two insertions, after which the commit
        // callback runs once.
        assertEquals(listOf("-1", "+2", "committed"), updates)
        assertEquals(listOf("b", "c"), differ.mReadOnlyList)
    }

    @Test
    fun swipedItemIsDismissedOnceRecoverAnimationsEnd() {
        val holders = ArrayList<RecyclerView.ViewHolder>()
        val list = RecyclerView(activity).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(activity)) {}.also { holders += it }
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 2
            }
        }
        activity.setContentView(list)
        val dismissed = ArrayList<Int>()
        val helper = ItemTouchHelper(ItemTouchHelper.Callback().apply { `$onDismissedListener` = { dismissed += it } })
        helper.mRecyclerView = list
        // A recover animation for another holder is still pending, so dismissing holders[1] must
        // wait; nothing is dismissed until that animation ends.
        val running = `ItemTouchHelper$3`(holders[0]).also { helper.mRecoverAnimations.add(it) }
        WorkerTask2(helper, `ItemTouchHelper$3`(holders[1]), 0).run()
        assertTrue(dismissed.isEmpty())
        // Once it is marked ended, the dismissal goes through within the 20 ms idle and reports 1.
        running.mEnded = true
        idleFor(20)
        assertEquals(listOf(1), dismissed)
    }

    @Test
    fun loadStateListenersGetTheStoredStates() {
        val differ = AsyncPagingDataDiffer<String>()
        val seen = ArrayList<CombinedLoadStates>()
        differ.childLoadStateListeners += { seen += it }
        val states = CombinedLoadStates(LoadState.NotLoading)
        // Delivery is posted, so the listener sees the states only after the looper idles.
        differ.dispatchLoadStates(states)
        idleFor(0)
        assertEquals(listOf(states), seen)
    }
}
