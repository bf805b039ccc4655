/*
 * Collects one near/far reading and one flat/not-flat reading into static fields of
 * ProximityState. It then unregisters itself and stops its handler thread.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;

// Records proximity (type 8) and gravity (type 9) readings, then stops once both are known or 4 s have passed.
public final class ProximityListener implements SensorEventListener {
    public final long startTimeMillis;
    public final SensorManager sensorManager;
    public final HandlerThread handlerThread;

    public ProximityListener(long startTimeMillis, SensorManager sensorManager, HandlerThread handlerThread) {
        this.startTimeMillis = startTimeMillis;
        this.sensorManager = sensorManager;
        this.handlerThread = handlerThread;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A distance of exactly 0.0 counts as near; any other value counts as not near.
            ProximityState.isNear = event.values[0] == 0.0f;
            ProximityState.nearKnown = true;
        } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Flat means the z-axis gravity is above 9 in either direction, so the device lies
            // face up or face down.
            ProximityState.isFlat = Math.abs(event.values[2]) > 9.0f;
            ProximityState.flatKnown = true;
        }
        // Example: with startTimeMillis 10000, an event at 14001 stops listening even if one
        // reading is still missing. The check runs only when an event arrives.
        if ((ProximityState.flatKnown && ProximityState.nearKnown) || now - this.startTimeMillis > 4000) {
            this.sensorManager.unregisterListener(this);
            this.handlerThread.quitSafely();
        }
    }
}
