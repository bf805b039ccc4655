/*
 * Abstract base for calls made over an ApiConnection, carrying a byte type and hooks for features,
 * availability, version, execution, results, failures and change notices; its static helper turns
 * a RemoteException into a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallback {

   public final byte type;

   /**
    * The int is narrowed to a byte, so values outside -128 to 127 wrap around.
    */
   public RemoteCallback(int type) {
      this.type = (byte) type;
   }

   public abstract ApiFeature[] getFeatures(ApiConnection connection);

   public abstract boolean isAvailable(ApiConnection connection);

   public abstract int getVersion(ApiConnection connection);

   public abstract void execute(ApiConnection connection) throws DeadObjectException;

   public abstract void onResult(Status status);

   public abstract void onFailure(RuntimeException e);

   public abstract void onChanged(CallRegistry listenerRemoteCall, boolean b);

   /**
    * Uses code 0x13 with the message "SimpleName: message", such as "DeadObjectException: x"; a
    * null message shows as "null".
    */
   public static Status statusFromException(RemoteException e) {
      StringBuilder builder = new StringBuilder(e.getClass().getSimpleName());
      builder.append(": ");
      builder.append(e.getLocalizedMessage());
      return new Status(0x13, builder.toString(), null, null);
   }
}
