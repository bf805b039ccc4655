package com.firebirdberlin.nightdream;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.firebirdberlin.nightdream.ui.WeatherForecastLayout;
import com.firebirdberlin.openweathermapapi.models.City;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionHolder;
import unnamed.ActivityHolder;
import unnamed.ActivityJob;
import unnamed.BillingActivity;
import unnamed.CityLookupCallback;
import unnamed.CityLookupTask;
import unnamed.CitySearchFragment;
import unnamed.ClockSettings;
import unnamed.LocationUpdater;
import unnamed.PageAdapter;
import unnamed.PollenFragment;
import unnamed.TaskRunnable;
import unnamed.ViewClickDispatcher;
import unnamed.WeatherActivityTask;
import unnamed.WeatherLoader;

/**
 * The weather screen: the hourly forecast of the chosen city. The city is kept as JSON in the
 * setting "weatherForecastCity"; the source is the setting "weatherProvider" (the index of a
 * WeatherLoader.Source, Bright Sky unless set).
 */
public class WeatherForecastActivity extends BillingActivity {
    public static int instanceCount = 0;
    public City selectedCity;
    public LocationManager locationManager;
    // LocationUpdater (mode 1): the current location as the city, once.
    public LocationUpdater locationListener;
    // the hours of the last load, null while none arrived or the load failed
    public List<WeatherEntry> forecast;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PageAdapter pagerAdapter;
    public LinearLayout forecastLayout;
    // the pollen tab's page
    public PollenFragment pollenFragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instanceCount++;
        setContentView(R.layout.activity_weather_forecast);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.forecast_location_button).setOnClickListener(new ActionClickListener(new ActionHolder(this), (byte) 10));
        findViewById(R.id.forecast_location_settings_button).setOnClickListener(new ViewClickDispatcher(this, (byte) 12));

        View page = LayoutInflater.from(this).inflate(R.layout.activity_weather_forecast_scrollview, viewPager, false);
        page.findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
        forecastLayout = page.findViewById(R.id.scroll_view_layout);
        forecastLayout.addView(LayoutInflater.from(this).inflate(R.layout.weather_forecast_today, forecastLayout, false));
        pagerAdapter = new PageAdapter();
        pagerAdapter.addPage(getString(R.string.weather_tab_forecast), page);
        pollenFragment = new PollenFragment();
        View pollenPage = pollenFragment.onCreateView(getLayoutInflater(), viewPager);
        pollenFragment.onViewCreated(pollenPage, null);
        pagerAdapter.addPage(getString(R.string.pollen_tab), pollenPage);
        new WeatherActivityTask(this, (byte) 1).run();

        // the search covers the pager while it is on the back stack
        View searchContainer = findViewById(R.id.city_search_container);
        searchContainer.setVisibility(View.GONE);
        getFragmentManager().addOnBackStackChangedListener(() -> {
            searchContainer.setVisibility(getFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
            invalidateOptionsMenu();
        });

        selectedCity = City.fromJson(ClockSettings.getPreferences(this).getString("weatherForecastCity", null));
        loadForecast();
    }

    @Override
    public void onDestroy() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        instanceCount--;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.city_search_container, Menu.NONE, R.string.weather_search_city)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.city_search_container).setVisible(getFragmentManager().getBackStackEntryCount() == 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.city_search_container) {
            return super.onOptionsItemSelected(item);
        }
        showCitySearch();
        return true;
    }

    public void showCitySearch() {
        getFragmentManager().beginTransaction()
                .replace(R.id.city_search_container, new CitySearchFragment())
                .addToBackStack(null)
                .commit();
    }

    /** Loads the forecast of the stored city in the background; the result reaches updateUi. */
    public void loadForecast() {
        SharedPreferences preferences = ClockSettings.getPreferences(this);
        WeatherLoader.Source source = WeatherLoader.Source.values()[Integer.parseInt(preferences.getString("weatherProvider", "1"))];
        ActivityJob.executor.execute(new TaskRunnable(new WeatherLoader(this, source), preferences.getString("weatherForecastCity", null), (byte) 29));
        // the air-quality card and the pollen tab of the city
        if (selectedCity != null) {
            ActivityJob.executor.execute(new CityLookupTask(new ActivityHolder(this), selectedCity.lat, selectedCity.lon, (byte) 0));
            ActivityJob.executor.execute(new CityLookupTask(new CityLookupCallback(this, pollenFragment), selectedCity.lat, selectedCity.lon, (byte) 1));
        }
    }

    /** Shows the city and its forecast from the current hour on. */
    public void updateUi() {
        ((TextView) findViewById(R.id.forecast_city_name)).setText(selectedCity == null ? "" : selectedCity.toString());
        // the today view stays first; the rows after it are made anew
        forecastLayout.removeViews(1, forecastLayout.getChildCount() - 1);
        long from = System.currentTimeMillis() - 3600000L;
        int rows = 0;
        if (forecast != null) {
            for (WeatherEntry entry : forecast) {
                if (entry.timestamp < from) {
                    continue;
                }
                WeatherForecastLayout row = new WeatherForecastLayout(this);
                row.update(entry);
                forecastLayout.addView(row);
                rows++;
            }
        }
        TextView emptyView = findViewById(R.id.forecast_empty);
        emptyView.setText(selectedCity == null ? R.string.weather_no_city : R.string.weather_forecast_none);
        emptyView.setVisibility(rows == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The screen's action: the current location becomes the city. One network fix is asked for;
     * locationListener takes it and stops listening.
     */
    public void handleAction() {
        if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
            return;
        }
        this.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        this.locationListener = new LocationUpdater(this, (byte) 1);
        this.locationManager.requestLocationUpdates("network", 0L, 0F, this.locationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleAction();
        }
    }

    /** The chosen city (from the search or the location) is stored, and its forecast loaded. */
    public void onCityChanged(City city) {
        selectedCity = city;
        ClockSettings.getPreferences(this).edit().putString("weatherForecastCity", city.toJson()).apply();
        getFragmentManager().popBackStack();
        loadForecast();
    }
}
