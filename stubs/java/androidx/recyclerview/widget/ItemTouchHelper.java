// Stand-in for recyclerview's ItemTouchHelper: the selected item's drag state and the app's swipe callback.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemTouchHelper {
    public RecyclerView mRecyclerView;
    public RecyclerView.ViewHolder mSelected;
    public long mDragScrollStartTimeInMs = Long.MIN_VALUE;
    public Rect mTmpRect;
    public float mSelectedStartX;
    public float mSelectedStartY;
    public float mDx;
    public float mDy;
    public Callback mCallback;
    public Runnable mScrollRunnable;
    public List<Object> mRecoverAnimations = new ArrayList<>();

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    /**
     * Empty body here, while recyclerview's ItemTouchHelper swaps the dragged holder with the one
     * under it through the callback's onMove.
     */
    public void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
    }

    public static class Callback {
        public Function1<Integer, Unit> $onDismissedListener;

        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
            int direction = Integer.signum(viewSizeOutOfBounds);
            int value = (int) (Math.min(Math.abs(viewSizeOutOfBounds), viewSize) * Math.min(1f, msSinceStartScroll / 2000f));
            return value == 0 ? direction : direction * value;
        }
    }
}
