// Stand-in for androidx.customview's ViewDragHelper: its drag state, reported to the callback.
package androidx.customview.widget

class ViewDragHelper(private val callback: Callback) {
    var viewDragState = 0
        private set

    fun continueSettling() = viewDragState == 2

    fun setDragState(state: Int) {
        if (viewDragState != state) {
            viewDragState = state
            callback.onViewDragStateChanged(state)
        }
    }

    abstract class Callback {
        open fun onViewDragStateChanged(state: Int) {}
    }
}
