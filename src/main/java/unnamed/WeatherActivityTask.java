/*
 * Runnable that updates a weather forecast activity's UI on behalf of the caller, with the mode
 * byte choosing the update. Mode 0 refreshes the displayed data and rebuilds the options menu.
 * Every other mode attaches the pager adapter and links the tab layout to the pager.
 */
package unnamed;

import com.firebirdberlin.nightdream.WeatherForecastActivity;

public final class WeatherActivityTask implements Runnable {
    public final byte mode;
    public final WeatherForecastActivity activity;

    public WeatherActivityTask(WeatherForecastActivity weatherForecastActivity, byte mode) {
        this.mode = mode;
        this.activity = weatherForecastActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        WeatherForecastActivity weatherForecastActivity = this.activity;
        switch (mode) {
            case 0: {
                int count = WeatherForecastActivity.instanceCount;
                // The options menu is invalidated after the UI update, so the menu is rebuilt
                // against the refreshed state.
                weatherForecastActivity.updateUi();
                weatherForecastActivity.invalidateOptionsMenu();
                return;
            }
            case 1: {
                int count = WeatherForecastActivity.instanceCount;
                // The adapter is set before the tabs are linked, because setupWithViewPager builds
                // the tabs from the pager's current adapter.
                weatherForecastActivity.viewPager.setAdapter(weatherForecastActivity.pagerAdapter);
                weatherForecastActivity.tabLayout.setupWithViewPager(weatherForecastActivity.viewPager);
                return;
            }
            default: {
                int count = WeatherForecastActivity.instanceCount;
                // Same steps as mode 1, so every mode other than 0 rebuilds the pager and tabs.
                weatherForecastActivity.viewPager.setAdapter(weatherForecastActivity.pagerAdapter);
                weatherForecastActivity.tabLayout.setupWithViewPager(weatherForecastActivity.viewPager);
                return;
            }
        }
    }
}
