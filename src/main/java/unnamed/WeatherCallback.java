package unnamed;

import android.widget.Toast;

import com.firebirdberlin.nightdream.R;

public final class WeatherCallback implements Runnable {
    public final byte kind;
    public final WeatherLoader loader;

    public WeatherCallback(WeatherLoader loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // the stored city could not be read, so there is nothing to load
                Toast.makeText(this.loader.activity, R.string.weather_no_city, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
