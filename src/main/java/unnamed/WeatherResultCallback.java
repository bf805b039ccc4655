package unnamed;

import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.util.ArrayList;
import java.util.List;

/** Hands a background result over on the thread its executor or handler runs on. */
public final class WeatherResultCallback implements Runnable {

    public final byte kind;
    public final Object first, second;

    public WeatherResultCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // the loaded hours (null after an error) replace the shown forecast
                WeatherForecastActivity activity = ((WeatherLoader) this.first).activity;
                activity.forecast = (List<WeatherEntry>) this.second;
                new WeatherActivityTask(activity, (byte) 0).run();
                return;
            }
            case 8:
                // A settings restore succeeded.
                ((Runnable) this.second).run();
                return;
            case 22: {
                // The pollen forecast could not be loaded.
                Exception e = (Exception) this.second;
                ((CityLookupCallback) this.first).showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                return;
            }
            case 23:
                ((CityLookupCallback) this.first).show((PostalCodeData) this.second);
                return;
            case 24: {
                // The work could not be started, so it is reported as executed without
                // rescheduling.
                WorkProcessor processor = (WorkProcessor) this.first;
                ArrayList<ExecutionListener> listeners;
                synchronized (processor.lock) {
                    listeners = new ArrayList<>(processor.executionListeners);
                }
                for (ExecutionListener listener : listeners) {
                    listener.onExecuted((WorkGenerationalId) this.second, false);
                }
                return;
            }
            case 28:
                ((AsyncRunner) this.first).callback.onResult((List) this.second);
                return;
        }
    }
}
