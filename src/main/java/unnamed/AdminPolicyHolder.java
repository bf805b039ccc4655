package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/** What locking the device needs: the policy manager, the keyguard and the app's admin component. */
public final class AdminPolicyHolder {
    public final Activity activity;
    public final DevicePolicyManager devicePolicyManager;
    public final KeyguardManager keyguardManager;
    public final ComponentName adminComponent;

    public AdminPolicyHolder(Activity activity) {
        this.activity = activity;
        this.devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        this.adminComponent = new ComponentName(activity, Receiver.class);
    }

    /** The device admin the user grants so that the clock may lock the screen. */
    public static final class Receiver extends DeviceAdminReceiver {
    }
}
