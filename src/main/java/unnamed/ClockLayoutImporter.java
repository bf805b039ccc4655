/*
 * Parses a JSON object and writes each entry into the clock's preferences file, each value under
 * the setting type matching its JSON type. The options decide whether keys already stored are
 * replaced or kept, and all writes go through one editor applied after the loop.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Writes the settings of a clock layout file, a JSON object of setting names and values, into
 * the settings.
 */
public final class ClockLayoutImporter {
    public final Context context;
    public final ImportOptions options;

    public ClockLayoutImporter(Context context, ImportOptions options) {
        this.context = context;
        this.options = options;
    }

    public static ImportOptions options(boolean overwrite) {
        return new ImportOptions(overwrite);
    }

    /** Throws on text that is no JSON object, before anything is written. */
    public final void importJson(String json) throws JSONException {
        JSONObject values = new JSONObject(json);
        SharedPreferences preferences = ClockSettings.getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Without overwrite, a stored key keeps its value: an imported "clockLayout" of 3
            // leaves a stored 0 in place.
            if (!options.overwrite && preferences.contains(key)) {
                continue;
            }
            Object value = values.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                // A double such as 0.5 lands here and is narrowed to a float, so it reads back
                // with getFloat.
                editor.putFloat(key, ((Number) value).floatValue());
            } else {
                // Strings, and nested arrays or objects, are stored as their text.
                editor.putString(key, value.toString());
            }
        }
        // Every entry is committed together, in the background.
        editor.apply();
    }
}
