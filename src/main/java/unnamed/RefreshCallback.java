package unnamed;

import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;

/** Refreshes the clock layout preview after a colour changed. */
public final class RefreshCallback implements ChangeCallback, PickerChangeCallback {
    public final ClockLayoutPreviewPreference owner;

    public RefreshCallback(ClockLayoutPreviewPreference owner) {
        this.owner = owner;
    }

    public final void notifyChanged() {
        owner.refresh();
    }
}
