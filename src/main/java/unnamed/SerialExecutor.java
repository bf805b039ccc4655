package unnamed;

/** Runs one task at a time: a task runs only while no other task of this executor runs. */
public final class SerialExecutor {

    public final synchronized Object execute(CriticalSection task) {
        return task.runTask();
    }
}
