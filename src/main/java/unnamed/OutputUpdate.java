/*
 * When applied to a database, writes a worker's output, serialized as UTF-8 JSON, into the output
 * column of the WorkSpec row whose id equals workSpecId.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/** Stores a worker's output on its work spec. */
public final class OutputUpdate implements Function<SQLiteDatabase, Object> {

    public final byte kind;
    public final OutputData output;
    public final String workSpecId;

    public OutputUpdate(OutputData output, String workSpecId, byte kind) {
        this.kind = kind;
        this.output = output;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        // Only kind 7 runs the update; any other kind writes nothing, and both paths return null.
        switch (this.kind) {
            case 7:
                ContentValues values = new ContentValues();
                values.put("output", output.toByteArray());
                db.update("WorkSpec", values, "id=?", new String[]{workSpecId});
                return null;
        }
        return null;
    }
}
