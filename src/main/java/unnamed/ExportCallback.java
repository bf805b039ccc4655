package unnamed;

import android.widget.Toast;

import com.firebirdberlin.nightdream.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reports the start and end of a settings backup on the main thread; 4 writes the app
 * information file.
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
            case 0:
                Toast.makeText(this.exporter.context, R.string.backup_saving, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(this.exporter.context, R.string.app_info_preparing, Toast.LENGTH_SHORT).show();
                return;
            case 4:
                // on the background executor: the app information goes into a file of the
                // cache, which is then shared from the main thread
                try {
                    File file = new File(this.exporter.context.getCacheDir(), "nightdream_app_info.json");
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(this.exporter.toJson(true).toString(2).getBytes(StandardCharsets.UTF_8));
                    out.close();
                    this.exporter.executor.execute(new TaskRunnable(this.exporter, file, (byte) 28));
                } catch (Exception e) {
                    this.exporter.executor.execute(new ExportCallback(this.exporter, (byte) 2));
                }
                return;
            case 1:
                Toast.makeText(this.exporter.context, R.string.backup_saved, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(this.exporter.context, R.string.backup_failed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
