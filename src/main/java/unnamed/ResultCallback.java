package unnamed;

/**
 * Single-method callback that receives a result wrapped in an EventDispatcher.
 */
public interface ResultCallback {

    void onResult(EventDispatcher result);
}
