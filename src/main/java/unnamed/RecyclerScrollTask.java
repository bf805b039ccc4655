/*
 * Holds the state of automatic scrolling while a dragged item sits past the list's edge: the list,
 * the dragged holder, start and offset coordinates and a start time. The Callback moves items and
 * computes each step's scroll distance from how far out the item is and how long it has been held.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list while a dragged item is held beyond its edge.
 */
public final class RecyclerScrollTask {
    public final RecyclerView recyclerView;
    public final Callback callback;
    public Runnable scrollRunnable = new DelayedAction(this, (byte) 11);
    public ItemViewHolder selected;
    public long scrollStartTime = Long.MIN_VALUE;
    public Rect tempRect;
    public float startX;
    public float startY;
    public float dx;
    public float dy;

    public RecyclerScrollTask(RecyclerView recyclerView, Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    public final void moveIfNeeded(ItemViewHolder holder) {
        this.callback.onMove(this.recyclerView, holder);
    }

    public abstract static class Callback {

        public abstract void onMove(RecyclerView recyclerView, ItemViewHolder holder);

        // up to 20 dp per frame, faster the further out the item is and the longer it is held
        public int interpolateScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart) {
            int maxScroll = (int) (20 * recyclerView.getResources().getDisplayMetrics().density);
            // outRatio runs from -1 at the edge to 0 when out by a full view size or more; e.g.
            // half a view out gives -0.5, and -0.5^5 + 1 ≈ 0.97 of maxScroll.
            float outRatio = Math.min(1f, Math.abs(outOfBounds) / (float) viewSize) - 1f;
            float capped = Math.signum(outOfBounds) * maxScroll * (outRatio * outRatio * outRatio * outRatio * outRatio + 1f);
            // The time factor grows to 1 over 2000 ms and is raised to the fifth power; at 1000 ms
            // it is 0.5^5 ≈ 0.03, so scrolling starts slowly.
            float timeRatio = msSinceStart > 2000 ? 1f : msSinceStart / 2000f;
            int value = (int) (capped * timeRatio * timeRatio * timeRatio * timeRatio * timeRatio);
            // A step that truncates to zero still moves one pixel toward the side the item is out
            // on.
            if (value == 0) {
                return outOfBounds > 0 ? 1 : -1;
            }
            return value;
        }
    }
}
