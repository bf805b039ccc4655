package unnamed;

/**
 * Receives a result on the media session's main thread (TaskDispatcher 4, TaskRunnable 20).
 */
public interface ResultHandler {
    void dispatch(ResultData data);
}
