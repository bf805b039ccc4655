/*
 * Each method queries or updates the WorkSpec table by work spec id, and getSpec also reads
 * WorkTag. Cursors are closed through try-with-resources.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Reads and changes the stored work specs. */
public final class SpecDao {
    public final WorkDatabase database;

    public SpecDao(WorkDatabase database) {
        this.database = database;
    }

    /** Null when no such work is stored. */
    public final WorkState getState(String workSpecId) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT state FROM WorkSpec WHERE id=?", new String[]{workSpecId})) {
            // State is stored as the enum ordinal, so values()[n] reads back what setState wrote
            // only while the order of WorkState stays the same.
            return cursor.moveToFirst() ? WorkState.values()[cursor.getInt(0)] : null;
        }
    }

    public final void setState(WorkState state, String workSpecId) {
        ContentValues values = new ContentValues();
        values.put("state", state.ordinal());
        // An id with no row updates nothing and raises no error; the same holds for the two
        // setters below.
        database.getWritableDatabase().update("WorkSpec", values, "id=?", new String[]{workSpecId});
    }

    public final void setLastEnqueueTime(long time, String workSpecId) {
        ContentValues values = new ContentValues();
        values.put("last_enqueue_time", time);
        database.getWritableDatabase().update("WorkSpec", values, "id=?", new String[]{workSpecId});
    }

    public final void setStopReason(int stopReason, String workSpecId) {
        ContentValues values = new ContentValues();
        values.put("stop_reason", stopReason);
        database.getWritableDatabase().update("WorkSpec", values, "id=?", new String[]{workSpecId});
    }

    /** The stored spec, or null; its tags are added to tags. */
    public final WorkSpecRecord getSpec(String workSpecId, List<String> tags) {
        // Tags are added before the spec row is looked up, so tags can grow even when null is
        // returned.
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT tag FROM WorkTag WHERE work_spec_id=?", new String[]{workSpecId})) {
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        }
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT worker_class_name, interval_duration, generation FROM WorkSpec WHERE id=?", new String[]{workSpecId})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are read in the order the SELECT names them.
            return new WorkSpecRecord(workSpecId, cursor.getString(0), cursor.getLong(1), cursor.getInt(2));
        }
    }
}
