/*
 * Callback that receives the exception from an operation that failed.
 */
package unnamed;

public interface ExceptionCallback {
    void onError(Exception e);
}
