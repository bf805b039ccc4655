/*
 * Holds the work spec DAO from the work database, together with a processor and a task executor.
 * The static block calls Logger.tagWithPrefix once, when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecUpdater {
  static {
    Logger.tagWithPrefix("WMFgUpdater");
  }
  public final WorkSpecDao workSpecDao;
  public final Processor processor;
  public final TaskExecutor taskExecutor;

  public WorkSpecUpdater(WorkDatabase workDatabase,
      TaskExecutor taskExecutor,
      Processor processor) {
    this.taskExecutor = taskExecutor;
    this.processor = processor;
    this.workSpecDao = workDatabase.workSpecDao();
  }
}
