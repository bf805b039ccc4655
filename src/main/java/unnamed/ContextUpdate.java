/*
 * Carries one payload and a millisecond value and serves one of two roles, chosen by the
 * constructor used. Built from a Bundle, execute turns the bundle into a MediaItem and asks the
 * session controller to set it as the only item, starting at index 0. Built from a Request, apply
 * upserts the transport_contexts row for the request's backend and priority with next_request_ms.
 * Each instance supports only the role that matches its payload; the other method fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public final class ContextUpdate implements SessionTask, Payload {
    public final Object payload;
    public final long nextRequestMs;

    public ContextUpdate(Bundle bundle, long nextRequestMs) {
        this.payload = bundle;
        this.nextRequestMs = nextRequestMs;
    }

    public ContextUpdate(long nextRequestMs, Request request) {
        this.nextRequestMs = nextRequestMs;
        this.payload = request;
    }

    @Override
    public final Object execute(SessionController taskManager, ControllerInfo remoteState, int actionState) {
        Bundle bundle = (Bundle) this.payload;
        MediaItem routeRequest;
        try {
            // A malformed bundle is logged and returned as a failed future rather than thrown.
            routeRequest = MediaItem.fromBundle(remoteState.version, bundle);
        } catch (RuntimeException e) {
            MediaLog.warn("Ignoring malformed Bundle for MediaItem", e);
            return FutureResults.failedFuture(e);
        }
        return taskManager.setItems(remoteState, ItemList.of(routeRequest), 0, this.nextRequestMs);
    }

    @Override
    public final Object apply(Object db) {
        var request = (Request) this.payload;
        var database = (SQLiteDatabase) db;

        ContentValues values = new ContentValues();
        values.put("next_request_ms", this.nextRequestMs);
        String backendName = request.backendName;
        Priority priority = request.priority;
        int rowsUpdated = database.update("transport_contexts", values,
                "backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))});
        // no row for this context yet
        if (rowsUpdated < 1) {
            values.put("backend_name", backendName);
            values.put("priority", Integer.valueOf(PriorityCodes.toCode(priority)));
            database.insert("transport_contexts", null, values);
        }
        return null;
    }

}
