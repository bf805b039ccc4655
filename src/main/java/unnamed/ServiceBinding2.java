/*
 * Pairs a service's component name with its binder as one immutable value.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding2 {
  public final ComponentName componentName;
  public final IBinder binder;

  public ServiceBinding2(ComponentName componentName, IBinder binder) {
    this.componentName = componentName;
    this.binder = binder;
  }
}
