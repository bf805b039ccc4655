/*
 * Presents the app's ActionModeWrapper to a platform ActionMode.Callback as a platform ActionMode.
 * Every setter and getter is passed straight to the wrapped mode, and this holder keeps no state
 * of its own. ActionModeCallbackWrapper creates one holder per mode and caches it, so a callback
 * sees the same object for the same mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * The platform action mode handed to a callback, over the app's own action mode.
 */
public final class ActionModeWrapperHolder extends ActionMode {
    /**
     * Title, subtitle, custom view, menu and inflater all live here, so changes made through
     * either object show in both.
     */
    public final ActionModeWrapper mode;

    public ActionModeWrapperHolder(ActionModeWrapper mode) {
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        this.mode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        this.mode.setSubtitle(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.mode.setCustomView(view);
    }

    /**
     * invalidate and finish reach the app's mode, so a callback can refresh or end the real mode.
     */
    @Override
    public void invalidate() {
        this.mode.invalidate();
    }

    @Override
    public void finish() {
        this.mode.finish();
    }

    @Override
    public Menu getMenu() {
        return this.mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return this.mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return this.mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return this.mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return this.mode.getMenuInflater();
    }
}
