package unnamed;

/**
 * Single-method callback that receives a result.
 */
public interface ResultCallback {

    void onResult(Object result);
}
