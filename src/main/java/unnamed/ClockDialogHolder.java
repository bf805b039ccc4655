package unnamed;

import android.widget.TextView;

/** One style line of the analog clock settings: the label that shows the style and the clock's state. */
public final class ClockDialogHolder {
    public final ClockPresenter presenter;
    public final ClockTimerState state;
    public final TextView textView;

    public ClockDialogHolder(ClockPresenter presenter, ClockTimerState state, TextView textView) {
        this.presenter = presenter;
        this.state = state;
        this.textView = textView;
    }
}
