/*
 * Callback that receives either a response item with an immediate flag or an error.
 */
package unnamed;

public interface ItemHandler {
    void onResponse(ListItem item, boolean immediate);

    void onError(GenericException error);
}
