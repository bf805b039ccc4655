package unnamed;

import android.content.Context;
import android.os.Process;

public final class ActivityCallbacksRegistrar {

    /** 0 when this app holds the permission, -1 otherwise. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
