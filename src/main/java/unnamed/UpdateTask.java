package unnamed;

import com.firebirdberlin.nightdream.ui.BottomPanelLayout;

/**
 * Brings the bottom panel up to date with the next alarm and the active panel.
 */
public final class UpdateTask implements Runnable {
    public final BottomPanelLayout panel;

    public UpdateTask(BottomPanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.update();
    }
}
