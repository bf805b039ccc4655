/*
 * When the host activity's layout becomes available, installs its compat delegate as the layout
 * inflater's factory if none is set, consumes the state saved under the appcompat key, and only
 * then runs the delegate's creation step.
 */
package unnamed;

import android.view.LayoutInflater;

public final class ActivityLayoutListener implements LayoutListener {
    public final HostActivity activity;

    public ActivityLayoutListener(HostActivity host) {
        this.activity = host;
    }

    @Override
    public final void onAvailable(EventHandler source) {
        HostActivity hostActivity = this.activity;
        ActivityDelegate delegate = hostActivity.getDelegate();
        ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) delegate;
        LayoutInflater inflater = LayoutInflater.from(delegateImpl.context);
        // An inflater accepts a factory only once, so an existing one is left in place.
        if (inflater.getFactory() == null) {
            inflater.setFactory2(delegateImpl);
        } else {
            inflater.getFactory2();
        }
        ((StateRegistry) hostActivity.savedStateController.registry).consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
