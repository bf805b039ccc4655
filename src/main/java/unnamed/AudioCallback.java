/*
 * Declares one callback, onReady, which takes no arguments and returns nothing.
 */
package unnamed;

public interface AudioCallback {
    void onReady();
}
