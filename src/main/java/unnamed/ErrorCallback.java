package unnamed;

import android.widget.Toast;

/**
 * Shows on the main thread that a background load failed.
 */
public final class ErrorCallback implements Runnable {
    public final byte kind;
    public final Object target;
    public final Exception exception;

    public ErrorCallback(Object target, Exception exception, byte kind) {
        this.kind = kind;
        this.target = target;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The air quality could not be loaded: the card is hidden.
                new TaskRunnable(this.target, null, (byte) 0).run();
                return;
            case 5:
                WeatherLoader weatherLoader = (WeatherLoader) this.target;
                String message = this.exception.getMessage();
                Toast.makeText(weatherLoader.activity, message != null ? message : this.exception.toString(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
