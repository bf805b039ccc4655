package com.firebirdberlin.nightdream;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;

import unnamed.HostActivity;
import unnamed.SmartHomeDeviceLoader;
import unnamed.TaskRunnable;
import unnamed.ThreadUtils;

/**
 * The smart-home screen: one row per switchable device, keyed by device id.
 */
public class SmartHomeActivity extends HostActivity {
    public final HashMap deviceViews = new HashMap();
    public LinearLayout deviceContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceContainer = new LinearLayout(this);
        this.deviceContainer.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(this.deviceContainer);
        setContentView(scrollView);
        // the devices load in the background and come back on the main thread
        ThreadUtils.EXECUTOR.execute(new TaskRunnable(new SmartHomeDeviceLoader(this), new Handler(Looper.getMainLooper()), (byte) 10));
    }
}
