/*
 * Reads the Dependency table of the work database to find the work specs that list a given spec as
 * their prerequisite.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/** Which work waits for which. */
public final class DependencyDao {
    public final WorkDatabase database;

    public DependencyDao(WorkDatabase database) {
        this.database = database;
    }

    /** The ids of the work that waits for this one. */
    public final List<String> getDependents(String workSpecId) {
        ArrayList<String> ids = new ArrayList<>();
        // The id is bound as a parameter, and try-with-resources closes the cursor even if reading
        // throws. When nothing matches, the list is empty.
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT work_spec_id FROM Dependency WHERE prerequisite_id=?", new String[]{workSpecId})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
