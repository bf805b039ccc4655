package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.firebirdberlin.nightdream.SmartHomeActivity;

/**
 * One device on the smart-home screen: its name and whether it is switched on.
 */
public final class DeviceRowView extends LinearLayout {
    public final TextView nameView;
    public final Switch stateSwitch;
    public SmartHomeDevice device;

    public DeviceRowView(Context context, SmartHomeDevice device) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.nameView = new TextView(context);
        this.stateSwitch = new Switch(context);
        addView(this.nameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(this.stateSwitch);
        update(device);
        // the box switches the device in the background; TaskRunnable 12 shows its answer in this row
        this.stateSwitch.setOnClickListener(view -> {
            SmartHomeDeviceLoader loader = ((SmartHomeActivity) context).loader;
            SmartHomeDevice current = this.device;
            boolean on = this.stateSwitch.isChecked();
            Handler handler = new Handler(Looper.getMainLooper());
            ThreadUtils.EXECUTOR.execute(() -> handler.post(new TaskRunnable(loader, loader.switchDevice(current, on), (byte) 12)));
        });
    }

    public final void update(SmartHomeDevice device) {
        this.device = device;
        this.nameView.setText(device.name);
        this.stateSwitch.setChecked(device.switchedOn);
        // a device the box cannot reach cannot be switched
        this.stateSwitch.setEnabled(device.present);
    }
}
