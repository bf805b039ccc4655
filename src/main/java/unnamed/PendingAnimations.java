/*
 * Starts one deferred batch of list-item animations for a ListItemAnimator. Kind 0 reads
 * MoveRecords and animates each view's translation back to zero. Any other kind reads
 * ItemViewHolders and fades each view to full opacity. Each holder is added to the animator's
 * running set before its animation starts, with a listener that receives the animator and holder.
 * After the loop, the batch is emptied and dropped from the matching pending list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class PendingAnimations implements Runnable {
    public final ArrayList items;
    public final ListItemAnimator animator;
    public final byte kind;

    public PendingAnimations(ListItemAnimator itemAnimator, ArrayList arrayList, byte b) {
        this.kind = b;
        this.animator = itemAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = 0;
        ArrayList arrayList = this.items;
        switch (b) {
            case 0:
                int size = arrayList.size();
                while (true) {
                    ListItemAnimator itemAnimator = this.animator;
                    if (i < size) {
                        MoveRecord pendingChange = (MoveRecord) arrayList.get(i);
                        itemAnimator.getClass();
                        ItemViewHolder itemViewHolder = pendingChange.holder;
                        int fromX = pendingChange.fromX;
                        int fromY = pendingChange.fromY;
                        int toX = pendingChange.toX;
                        int toY = pendingChange.toY;
                        View view = itemViewHolder.itemView;
                        // Deltas are target minus start, e.g. fromX 100 and toX 40 give deltaX
                        // -60. Only an axis with a nonzero delta gets its translation animated to
                        // 0; the deltas also go to the listener.
                        int deltaX = toX - fromX;
                        int deltaY = toY - fromY;
                        if (deltaX != 0) {
                            view.animate().translationX(0.0f);
                        }
                        if (deltaY != 0) {
                            view.animate().translationY(0.0f);
                        }
                        ViewPropertyAnimator animate = view.animate();
                        // Tracked as running before start, and given the animator's move duration.
                        itemAnimator.runningMoves.add(itemViewHolder);
                        animate.setDuration(itemAnimator.moveDuration).setListener(new MoveAnimationListener(itemAnimator, itemViewHolder, deltaX, view, deltaY, animate)).start();
                        i++;
                    } else {
                        // The batch is cleared and removed from pendingMoveBatches, so running
                        // this again finds no moves.
                        arrayList.clear();
                        itemAnimator.pendingMoveBatches.remove(arrayList);
                        return;
                    }
                }
            default:
                int size2 = arrayList.size();
                while (true) {
                    ListItemAnimator itemAnimator2 = this.animator;
                    if (i < size2) {
                        ItemViewHolder itemViewHolder2 = (ItemViewHolder) arrayList.get(i);
                        itemAnimator2.getClass();
                        View view2 = itemViewHolder2.itemView;
                        ViewPropertyAnimator animate2 = view2.animate();
                        // Tracked as running before the fade to alpha 1 starts over addDuration.
                        itemAnimator2.runningAdds.add(itemViewHolder2);
                        animate2.alpha(1.0f).setDuration(itemAnimator2.addDuration).setListener(new AddAnimationListener(itemAnimator2, itemViewHolder2, view2, animate2)).start();
                        i++;
                    } else {
                        // The batch is cleared and removed from pendingAddBatches.
                        arrayList.clear();
                        itemAnimator2.pendingAddBatches.remove(arrayList);
                        return;
                    }
                }
        }
    }
}
