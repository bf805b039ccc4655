package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.firebirdberlin.openweathermapapi.models.City;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import unnamed.ClockSettings;
import unnamed.WeatherFetcher;

/**
 * Downloads the weather at the stored location from the default source (WeatherFetcher) in the
 * background and stores the entry of the current hour as "weatherEntry", which the clock shows.
 */
public final class DownloadWeatherService extends Service {

    /** The location goes with the intent, so settings must already hold the fix to use. */
    public static void start(Context context, ClockSettings settings, City city) {
        Location location = settings.getLocation();
        Intent intent = new Intent(context, DownloadWeatherService.class);
        intent.putExtra("cityName", city.name);
        intent.putExtra("lat", location.getLatitude());
        intent.putExtra("lon", location.getLongitude());
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final City city = new City();
        city.name = intent.getStringExtra("cityName");
        city.lat = intent.getDoubleExtra("lat", 0.);
        city.lon = intent.getDoubleExtra("lon", 0.);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<WeatherEntry> entries = WeatherFetcher.fetchHourly(DownloadWeatherService.this, city);
                    // the last hour that has begun, or the first one ahead
                    WeatherEntry current = null;
                    long now = System.currentTimeMillis();
                    for (WeatherEntry entry : entries) {
                        if (current == null || entry.timestamp <= now) {
                            current = entry;
                        }
                    }
                    if (current != null) {
                        ClockSettings.getPreferences(DownloadWeatherService.this).edit()
                                .putString("weatherEntry", new Gson().toJson(current)).apply();
                    }
                } catch (IOException e) {
                    // the clock keeps the weather it has until the next fix
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
