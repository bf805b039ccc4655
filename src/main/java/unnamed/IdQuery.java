/*
 * Runs one database operation keyed by a work spec id, chosen by kind. Kind 2 checks
 * prerequisites, kind 6 deletes the stored progress, and any other kind returns null without
 * touching the database.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/** One statement about the work with this id, run through DbUtils.runQuery. */
public final class IdQuery implements Function<SQLiteDatabase, Object> {

    public final byte kind;
    public final String workSpecId;

    public IdQuery(String workSpecId, byte kind) {
        this.kind = kind;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        switch (this.kind) {
            case 2:
                // Whether every prerequisite of the work has succeeded.
                try (Cursor cursor = db.rawQuery("SELECT COUNT(*)=0 FROM Dependency WHERE work_spec_id=? AND prerequisite_id IN "
                        + "(SELECT id FROM WorkSpec WHERE state!=?)", new String[]{workSpecId, String.valueOf(WorkState.SUCCEEDED.ordinal())})) {
                    // The query yields 1 when no prerequisite is in a state other than SUCCEEDED,
                    // which includes having no prerequisites at all; an empty cursor counts as
                    // false.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                }
            case 6:
                db.delete("WorkProgress", "work_spec_id=?", new String[]{workSpecId});
                return null;
        }
        return null;
    }
}
