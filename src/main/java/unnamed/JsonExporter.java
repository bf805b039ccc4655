/*
 * Turns the app's shared preferences and its alarm table into one JSON object, and restores both
 * from such an object. toJson only reads. importPreferences and importAlarms each wipe what is
 * stored before writing the JSON's entries. File work runs on one background thread, so queued
 * export and import tasks never overlap and run in the order they were queued. Each database
 * access opens its own AlarmDbHelper and closes it in a finally block.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Turns the settings and the alarms into JSON and back. Each preference is stored with its type,
 * so that a restore writes the same types: {"preferences": {key: {"type": ..., "value": ...}},
 * "alarms": [row, ...]}.
 */
public final class JsonExporter {
    public final byte kind;
    public final Context context;
    /** Runs the callbacks on the main thread. */
    public final Executor executor;
    /**
     * A single worker thread keeps queued tasks strictly in order, which the ordering in export
     * relies on.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public JsonExporter(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
        this.executor = context.getMainExecutor();
    }

    /** Restores settings and alarms from the backup at uri in the background; done runs after. */
    public final void importFrom(Uri uri, Runnable done) {
        // done is handed to the task instead of being queued here, so when it runs depends on that
        // task.
        backgroundExecutor.execute(new TaskDispatcher(this, uri, done, (byte) 13));
    }

    /** Writes the backup to uri in the background; done runs on the main thread after. */
    public final void export(Uri uri, Runnable done) {
        backgroundExecutor.execute(new TaskRunnable(this, uri, (byte) 27));
        // queued behind the write on the same single thread, so done follows its callback
        backgroundExecutor.execute(() -> executor.execute(done));
    }

    private SharedPreferences preferences() {
        // Uses the same preference file that ClockSettings names by PREFS_KEY, so the backup
        // covers exactly those settings.
        return context.getSharedPreferences(ClockSettings.PREFS_KEY, Context.MODE_PRIVATE);
    }

    private AlarmDbHelper alarmDb() {
        // Opens sqlite.db at schema version 8 with no cursor factory. A new helper is made on
        // every call, so each caller must close it.
        return new AlarmDbHelper(context, "sqlite.db", null, 8);
    }

    /** With withDevice the JSON also describes the device, for the app-information file. */
    public final JSONObject toJson(boolean withDevice) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject preferences = new JSONObject();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            Object value = entry.getValue();
            JSONObject item = new JSONObject();
            // The value's simple class name is stored so that importPreferences can choose the
            // matching put method. For example, 5 stored as an int gives "Integer". A string set's
            // class name falls to the default branch there.
            item.put("type", value.getClass().getSimpleName());
            // A string set is written as a JSON array, which importPreferences reads back with
            // getJSONArray.
            item.put("value", value instanceof Set ? new JSONArray((Set) value) : value);
            preferences.put(entry.getKey(), item);
        }
        json.put("preferences", preferences);
        JSONArray alarms = new JSONArray();
        AlarmDbHelper helper = alarmDb();
        // Reads every column of every row in _id order. The cursor is closed by
        // try-with-resources, and the helper in finally.
        try (Cursor cursor = helper.getReadableDatabase().query("alarms", null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Null columns are left out of the row, so on import that column is not set.
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    // Integer columns keep their numeric form. Every other non-null column is
                    // stored as its string form.
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                        row.put(cursor.getColumnName(i), cursor.getLong(i));
                    } else {
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
                alarms.put(row);
            }
        } finally {
            helper.close();
        }
        json.put("alarms", alarms);
        if (withDevice) {
            JSONObject device = new JSONObject();
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("sdk", Build.VERSION.SDK_INT);
            json.put("device", device);
        }
        return json;
    }

    /** Replaces all settings with the ones in the JSON. */
    public final void importPreferences(JSONObject preferences) throws JSONException {
        // clear and the puts share one editor. On commit the clear is applied first, so keys
        // missing from the JSON are removed and the rest are rewritten.
        SharedPreferences.Editor editor = preferences().edit();
        editor.clear();
        Iterator<String> keys = preferences.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject item = preferences.getJSONObject(key);
            String type = item.getString("type");
            // The type names match those written by toJson. For example,
            // {"type":"Integer","value":5} becomes putInt(key, 5).
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, item.getBoolean("value"));
                    break;
                case "Integer":
                    editor.putInt(key, item.getInt("value"));
                    break;
                case "Long":
                    editor.putLong(key, item.getLong("value"));
                    break;
                case "Float":
                    // JSON has no float type, so the value is read as a double and cast back to
                    // float.
                    editor.putFloat(key, (float) item.getDouble("value"));
                    break;
                case "String":
                    editor.putString(key, item.getString("value"));
                    break;
                // Any other type name is treated as a string set. If the value is not an array,
                // getJSONArray throws JSONException before commit, so no preference changes.
                default:
                    JSONArray array = item.getJSONArray("value");
                    HashSet<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    editor.putStringSet(key, set);
                    break;
            }
        }
        // commit writes synchronously before returning.
        editor.commit();
    }

    /** Replaces all alarms with the ones in the JSON. */
    public final void importAlarms(JSONArray alarms) throws JSONException {
        AlarmDbHelper helper = alarmDb();
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction covers the delete and every insert. If anything throws, endTransaction
        // runs without setTransactionSuccessful and rolls everything back, keeping the old alarms.
        db.beginTransaction();
        try {
            HashSet<String> known = new HashSet<>();
            known.add("_id");
            for (String column : AlarmDbHelper.COLUMNS) {
                // Each COLUMNS entry is a column definition whose name ends at its first space.
                // For example, "hour INTEGER" gives "hour". An entry with no space makes indexOf
                // return -1, and substring then throws.
                known.add(column.substring(0, column.indexOf(' ')));
            }
            // The old rows are deleted inside the transaction, so a rollback restores them.
            db.delete("alarms", null, null);
            for (int i = 0; i < alarms.length(); i++) {
                JSONObject row = alarms.getJSONObject(i);
                ContentValues values = new ContentValues();
                Iterator<String> columns = row.keys();
                while (columns.hasNext()) {
                    String column = columns.next();
                    // Only the alarm table's own columns are written.
                    if (!known.contains(column)) {
                        continue;
                    }
                    Object value = row.get(column);
                    // JSON numbers are stored as longs, matching how toJson wrote integer columns.
                    // A fractional number such as 1.5 would be truncated to 1.
                    if (value instanceof Number) {
                        values.put(column, ((Number) value).longValue());
                    } else {
                        values.put(column, value.toString());
                    }
                }
                // insertOrThrow throws on a constraint error, which leaves the transaction
                // unmarked and causes a rollback.
                db.insertOrThrow("alarms", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The helper is closed after the transaction ends, whether it committed or rolled
            // back.
            helper.close();
        }
    }
}
