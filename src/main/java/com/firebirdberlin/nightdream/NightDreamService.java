package com.firebirdberlin.nightdream;

import android.os.Handler;
import android.os.Looper;
import android.service.dreams.DreamService;

import unnamed.DelayedAction;

/**
 * The screen saver: it hands over to the clock screen, which then runs as the night clock;
 * runnable is the pending hand-over.
 */
public class NightDreamService extends DreamService {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable = new DelayedAction(this, (byte) 17);

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        handler.post(runnable);
    }
}
