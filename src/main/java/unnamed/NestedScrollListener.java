/*
 * Adds a per-step nested-scroll callback reporting consumed and unconsumed distances to
 * NestedScrollHost.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener
extends NestedScrollHost {
    void onNestedScrollStep(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
