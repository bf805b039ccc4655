package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event store of the transport: its database and the time of the last metrics upload. */
public final class DatabaseHelper {
    public SQLiteOpenHelper openHelper;
    public Settings settings;

    public final SQLiteDatabase openDatabase() {
        return this.openHelper.getWritableDatabase();
    }

    /** Runs the query inside a transaction. */
    public final Object queryRequests(ContextQuery query) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public interface Settings {
        long lastUploadMillis();
    }
}
