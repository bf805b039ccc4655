package unnamed;

import com.firebirdberlin.nightdream.R;

/** Tells in the pollen tab why the place has no pollen forecast. */
public final class CityResultRunnable implements Runnable {
    public final CityLookupCallback callback;
    public final byte kind;

    public CityResultRunnable(CityLookupCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // no place is known at the coordinates
                this.callback.showMessage(this.callback.context.getString(R.string.pollen_no_place));
                return;
            default:
                // the place lies outside Germany
                this.callback.showMessage(this.callback.context.getString(R.string.pollen_germany_only));
                return;
        }
    }
}
