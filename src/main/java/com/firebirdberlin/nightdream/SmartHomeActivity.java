package com.firebirdberlin.nightdream;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;

import unnamed.HostActivity;
import unnamed.SmartHomeDeviceLoader;
import unnamed.TaskRunnable;
import unnamed.ThreadUtils;
import unnamed.ViewClickDispatcher;

/**
 * The smart-home screen: one row per switchable device, keyed by device id.
 */
public class SmartHomeActivity extends HostActivity {
    public final HashMap deviceViews = new HashMap();
    public LinearLayout deviceContainer;
    // the loader of the last load; a row's switch sends its command through it
    public SmartHomeDeviceLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceContainer = new LinearLayout(this);
        this.deviceContainer.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(this.deviceContainer);
        // the screen's action above the devices: load them again
        Button actionButton = new Button(this);
        actionButton.setText(R.string.smart_home_refresh);
        actionButton.setOnClickListener(new ViewClickDispatcher(this, (byte) 10));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(actionButton);
        root.addView(scrollView);
        setContentView(root);
        onActionClicked();
    }

    /** The devices load in the background and come back on the main thread. */
    public final void onActionClicked() {
        this.loader = new SmartHomeDeviceLoader(this);
        ThreadUtils.EXECUTOR.execute(new TaskRunnable(this.loader, new Handler(Looper.getMainLooper()), (byte) 10));
    }
}
