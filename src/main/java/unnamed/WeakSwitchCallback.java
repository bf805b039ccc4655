/*
 * Calls c() on a SwitchCompat from both a and b. The switch is held only through a WeakReference,
 * so this callback does not keep it alive.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakSwitchCallback extends InitCallback {
    public final WeakReference ref;

    public WeakSwitchCallback(SwitchCompat switchCompat) {
        this.ref = new WeakReference(switchCompat);
    }

    @Override
    public final void a() {
        // If the switch has already been garbage-collected, get returns null and the call does
        // nothing.
        SwitchCompat switchCompat = (SwitchCompat) this.ref.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }

    @Override
    public final void b() {
        SwitchCompat switchCompat = (SwitchCompat) this.ref.get();
        if (switchCompat != null) {
            switchCompat.c();
        }
    }
}
