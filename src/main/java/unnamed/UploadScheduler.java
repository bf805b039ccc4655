package unnamed;

/** Schedules the upload of a backend's events. */
public interface UploadScheduler {
    void dispatch(Request request, int attempt, boolean force);
}
