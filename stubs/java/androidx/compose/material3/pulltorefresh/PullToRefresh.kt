// Stand-in for androidx.compose.material3.pulltorefresh: a downward drag at the top of the list refreshes; the indicator is a spinner while refreshing.
package androidx.compose.material3.pulltorefresh

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Refresh fires only when a touch that began at the top of the list is released more than 80 dp
 * below its start; the indicator appears only while refreshing, not during the pull as in Compose.
 */
class PullToRefreshState internal constructor()

fun rememberPullToRefreshState() = remember { PullToRefreshState() }

fun Modifier.pullToRefresh(isRefreshing: Boolean, state: PullToRefreshState, onRefresh: () -> Unit) = with {
    val threshold = px(80f)
    hooks += { box ->
        box.post {
            val list = generateSequence(box) { (it as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0) }.firstOrNull { it is ScrollView }
            var start = 0f
            list?.setOnTouchListener { view: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) start = event.y
                if (event.action == MotionEvent.ACTION_UP && view.scrollY == 0 && event.y - start > threshold && !isRefreshing) onRefresh()
                false
            }
        }
    }
}

object PullToRefreshDefaults {
    fun Indicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier) {
        if (isRefreshing) CircularProgressIndicator(modifier)
    }
}
