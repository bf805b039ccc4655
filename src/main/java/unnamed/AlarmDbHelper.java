package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alarm database: one table "alarms" with the columns that TypedHolder.alarmToValues writes and
 * queryAlarms reads.
 */
public final class AlarmDbHelper extends SQLiteOpenHelper {
    static final String[] COLUMNS = {"hour INTEGER", "minute INTEGER", "days INTEGER", "isActive INTEGER",
            "isNextAlarm INTEGER", "alarmSoundUri TEXT", "nextEventAfter INTEGER", "radioStationIndex INTEGER DEFAULT -1",
            "vibrate INTEGER DEFAULT 0", "numAutoSnoozeCycles INTEGER DEFAULT 0", "name TEXT"};
    public Context context;

    public AlarmDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Older versions lack some of the later columns; adding one that exists fails and is skipped.
        db.execSQL("CREATE TABLE IF NOT EXISTS alarms (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        for (String column : COLUMNS) {
            try {
                db.execSQL("ALTER TABLE alarms ADD COLUMN " + column);
            } catch (SQLiteException e) {
                // the column is already there
            }
        }
    }
}
