/*
 * Adapts a KeyRouter to KeyEventCallback, returning the router's route result for each key event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventListener implements KeyEventCallback {
    public final KeyRouter handler;

    public KeyEventListener(KeyRouter keyRouter) {
        this.handler = keyRouter;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return this.handler.route(keyEvent);
    }
}
