/*
 * Abstract base that either manages one broadcast receiver for a host or caches menu item wrappers
 * for a context, reusing the same two fields for both roles. Subclasses supply the intent filter.
 * registerReceiver first unregisters any current receiver, then registers a binding with the
 * host's context, and unregisterReceiver releases it again.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

public abstract class ReceiverRegistration {
    // Holds the host, or the menu item wrapper cache when built from a context.
    public Object target;
    // Holds the context, or the registered receiver when built from a host.
    public Object receiver;

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Only MenuItemKey items are wrapped; any other item is returned unchanged.
        if (!(menuItem instanceof MenuItemKey)) {
            return menuItem;
        }
        CompactMap itemMap = (CompactMap) this.target;
        // The map is made on first use and kept in target, so each key gets one wrapper that later
        // calls reuse.
        if (itemMap == null) {
            itemMap = new CompactMap(0);
            this.target = itemMap;
        }
        MenuItem wrapper = (MenuItem) itemMap.get(menuItem);
        if (wrapper == null) {
            wrapper = new MenuItemWrapper((Context) this.receiver, (MenuItemKey) menuItem);
            itemMap.put((MenuItemKey) menuItem, wrapper);
        }
        return wrapper;
    }

    public ReceiverRegistration(ReceiverHost receiverHost) {
        this.target = receiverHost;
    }

    public ReceiverRegistration(Context context) {
        this.receiver = context;
    }

    public abstract void dispatch();

    public abstract int getFilterPriority();

    public abstract IntentFilter createIntentFilter();

    public final void unregisterReceiver() {
        ReceiverBinding receiverBinding = (ReceiverBinding) this.receiver;
        if (receiverBinding != null) {
            // An IllegalArgumentException from unregistering is ignored, and the reference is
            // cleared in both cases.
            try {
                ((ReceiverHost) this.target).context.unregisterReceiver(receiverBinding);
            } catch (IllegalArgumentException unused) {
            }
            this.receiver = null;
        }
    }

    public final void registerReceiver() {
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        // A filter with no actions registers nothing, and the previous receiver has already been
        // removed by then.
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        ReceiverBinding receiverBinding = (ReceiverBinding) this.receiver;
        if (receiverBinding == null) {
            // The binding is created with a reference back to this registration.
            receiverBinding = new ReceiverBinding(this, (byte) 1);
            this.receiver = receiverBinding;
        }
        ((ReceiverHost) this.target).context.registerReceiver(receiverBinding, createIntentFilter);
    }
}
