package unnamed;

import android.view.View;

import java.util.function.IntConsumer;

/**
 * A volume control: the slider's last value is applied to the route, right away or once a
 * pending task is done.
 */
public final class PreferenceController {
    public final View contentView;
    public final IntConsumer target;
    public Runnable pendingTask;
    public boolean autoApply;
    public int lastValue;

    public PreferenceController(View contentView, IntConsumer target) {
        this.contentView = contentView;
        this.target = target;
    }

    public final void refresh(boolean animate) {
        this.contentView.invalidate();
    }

    public final void apply(int value) {
        this.target.accept(value);
    }
}
