package unnamed;

import android.widget.Toast;

import com.firebirdberlin.nightdream.R;

/**
 * Reports the end of a settings backup on the main thread.
 */
public final class ExportCallback implements Runnable {
    public final byte kind;
    public final JsonExporter exporter;

    public ExportCallback(JsonExporter exporter, byte kind) {
        this.kind = kind;
        this.exporter = exporter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                Toast.makeText(this.exporter.context, R.string.backup_saved, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(this.exporter.context, R.string.backup_failed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
