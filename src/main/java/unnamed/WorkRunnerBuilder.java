/*
 * Fields a WorkRunner reads in its constructor; spec must be set, because the runner takes its id
 * from spec.id.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

/** What a WorkRunner is made from. */
public final class WorkRunnerBuilder {
    public StateRecord configuration;
    public WorkExecutors taskExecutor;
    public WorkProcessor processor;
    public WorkDatabase database;
    public WorkSpecRecord spec;
    public ArrayList tags;
    public Context appContext;
}
