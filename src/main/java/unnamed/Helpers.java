package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.firebirdberlin.nightdream.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Helpers {
    /** The radio station directory's API address, read from the settings by reloadSettings. */
    public static volatile String radioApiBase;

    public static WorkGenerationalId keyOf(WorkSpecRecord spec) {
        return new WorkGenerationalId(spec.generation, spec.id);
    }

    /** The dispatcher a worker runs on together with the job it belongs to. */
    public static Pair<WorkDispatcher, JobHandle> combine(WorkDispatcher dispatcher, JobHandle job) {
        return new Pair<>(dispatcher, job);
    }

    /** Reads the settings that code without a context uses. */
    public static void reloadSettings(Context context) {
        radioApiBase = context.getSharedPreferences(ClockSettings.PREFS_KEY, Context.MODE_PRIVATE)
                .getString("radioStationApi", context.getString(R.string.radio_station_api));
    }

    /** The address of a path of the radio station directory's API. */
    public static Uri.Builder apiBuilder(String path) {
        return Uri.parse(radioApiBase).buildUpon().appendPath(path);
    }

    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        inputStream.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
