package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;
import java.util.function.Function;

public final class DbUtils {

    /** Runs the query on the database, inside a transaction when asked to, and returns its result. */
    public static Object runQuery(WorkDatabase database, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, Object> query) {
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        if (!inTransaction) {
            return query.apply(db);
        }
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs the block on the context's dispatcher; the future completes with its result. A
     * cancelled future cancels the job, and a cancelled job does not run the block.
     */
    public static WorkFuture launchFuture(Pair<WorkDispatcher, JobHandle> context, Callable block) {
        WorkFuture future = new WorkFuture();
        JobHandle job = context.second;
        future.result.addListener(() -> {
            if (future.result.isCancelled()) {
                job.cancel();
            }
        }, Runnable::run);
        context.first.execute(() -> {
            if (job.cancelled) {
                future.result.cancel(false);
                return;
            }
            try {
                future.result.set(block.call());
            } catch (Throwable throwable) {
                future.result.setException(throwable);
            }
        });
        return future;
    }
}
