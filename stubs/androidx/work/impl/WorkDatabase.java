// A stand-in for androidx.work.impl.WorkDatabase (WorkManager's Room database), with the members
// the app's code calls: runInTransaction and the progress DAO.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

import unnamed.ProgressDao;

/**
 * Plain SQLiteOpenHelper with hand-written tables; the library's WorkDatabase is a Room database.
 */
public class WorkDatabase extends SQLiteOpenHelper {

    public WorkDatabase(Context context) {
        super(context, "androidx.work.workdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // WorkSpec gets only some of the library's columns.
        db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY NOT NULL, state INTEGER NOT NULL, "
                + "worker_class_name TEXT NOT NULL, output BLOB, last_enqueue_time INTEGER NOT NULL DEFAULT -1, "
                + "interval_duration INTEGER NOT NULL DEFAULT 0, generation INTEGER NOT NULL DEFAULT 0, "
                + "stop_reason INTEGER NOT NULL DEFAULT -256)");
        db.execSQL("CREATE TABLE Dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, "
                + "PRIMARY KEY (work_spec_id, prerequisite_id))");
        db.execSQL("CREATE TABLE WorkTag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY (tag, work_spec_id))");
        db.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT PRIMARY KEY NOT NULL, progress BLOB NOT NULL)");
    }

    /**
     * Empty; the library's database migrates between schema versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the body in one transaction and returns its result. */
    public Object runInTransaction(Callable body) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    public ProgressDao workProgressDao() {
        return new ProgressDao(this);
    }
}
