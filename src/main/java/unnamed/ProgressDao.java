package unnamed;

import androidx.work.impl.WorkDatabase;

/** The progress a running worker reports, one row per work spec. */
public final class ProgressDao {
    public final WorkDatabase database;

    public ProgressDao(WorkDatabase database) {
        this.database = database;
    }
}
