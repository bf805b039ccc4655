package unnamed;

import android.view.View;

/** A media route row that expands to its controls; the adapter keeps the active route. */
public final class ExpandedViewHolder {
    public static final class SessionState {
        public MediaRoute activeOwner;
    }

    public static final class Adapter {
        public final SessionState sessionState = new SessionState();
    }

    public final Adapter adapter;
    public final View collapsedView;
    public final View expandedView;

    public ExpandedViewHolder(Adapter adapter, View collapsedView, View expandedView) {
        this.adapter = adapter;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
    }
}
