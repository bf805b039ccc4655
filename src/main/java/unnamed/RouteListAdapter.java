/*
 * Holds the cast dialog that route rows consult, and resizes row views on request.
 */
package unnamed;

/** The route list of the cast dialog. */
public final class RouteListAdapter {
    public final DismissableDialog dialog;

    public RouteListAdapter(DismissableDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * requestLayout makes the new height take effect on the next layout pass.
     */
    public final void updateItemHeight(android.view.View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
