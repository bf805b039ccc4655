/*
 * Runs a read against the event store's database, with the query chosen by type. The switch has
 * only a default branch, so every type lists the backends.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Reads of the event store; type selects the query. */
public final class ContextQuery {
    public final byte type;

    public ContextQuery(byte type) {
        this.type = type;
    }

    public final Object apply(SQLiteDatabase db) {
        switch (this.type) {
            default:
                // every backend that has events waiting
                ArrayList<Request> requests = new ArrayList<>();
                // Each row becomes one Request holding only the backend name. The rows are neither
                // deduplicated nor ordered.
                Cursor cursor = db.rawQuery("SELECT backend_name FROM transport_contexts", null);
                try {
                    while (cursor.moveToNext()) {
                        Request request = new Request();
                        request.backendName = cursor.getString(0);
                        requests.add(request);
                    }
                } finally {
                    cursor.close();
                }
                return requests;
        }
    }
}
