/*
 * Runs a view action chosen by kind; kind 3 calls hideOnUiThread on the target as a
 * ContentLoadingProgressBar, and other kinds do nothing.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ViewTask implements Runnable {

    public final byte kind;
    public final Object target;

    public ViewTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                ((ContentLoadingProgressBar) this.target).hideOnUiThread();
                return;
        }
    }
}
