/*
 * Runs one action chosen by kind against its target. Kind 1 shows a long toast with the
 * restore-failed text, using the context of a JsonExporter target. Every other kind does nothing.
 */
package unnamed;

import android.widget.Toast;

import com.firebirdberlin.nightdream.R;

public final class ImportFailureTask implements Runnable {

    public final byte kind;
    public final Object target;

    public ImportFailureTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                Toast.makeText(((JsonExporter) this.target).context, R.string.restore_failed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
