package unnamed;

import android.os.Bundle;

/** Holds its own copy of a {@link Bundle}. */
public final class BundleHolder {

  /** An empty {@link BundleHolder}. */
  public static final BundleHolder EMPTY = new BundleHolder(new Bundle());

  public final Bundle bundle;

  public BundleHolder(Bundle bundle) {
    // Copies the bundle, so later changes by the caller do not show here.
    this.bundle = new Bundle(bundle);
  }

}
