package unnamed;

/** Told about loads and errors of a media source's periods. */
public interface MediaEventListener {
    void onMediaEvent(int windowIndex, PeriodId periodId, RouteOptions data);

    void onError(int windowIndex, PeriodId periodId, Exception error);
}
