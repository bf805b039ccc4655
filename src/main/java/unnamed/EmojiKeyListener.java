/*
 * Wraps another key listener and forwards every key and meta-state call to it with the same
 * arguments, so the wrapped listener's input type and key handling stay in force.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Wraps an edit field's key listener so emoji fields keep the original key handling.
 */
public final class EmojiKeyListener implements KeyListener {
    /**
     * Each method calls this listener, so a null here throws on the first call.
     */
    public final KeyListener listener;

    public EmojiKeyListener(KeyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getInputType() {
        return this.listener.getInputType();
    }

    /**
     * Returns the wrapped listener's answer, so a key it consumes stays consumed.
     */
    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return this.listener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.listener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.listener.onKeyOther(view, text, event);
    }

    /**
     * Meta-key state is cleared by the wrapped listener as well, so shift and alt stay in step
     * with its key handling.
     */
    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.listener.clearMetaKeyState(view, content, states);
    }
}
