package com.firebirdberlin.nightdream;

import unnamed.HostActivity;

/**
 * The weather screen: the hourly forecast of the chosen city.
 */
public class WeatherForecastActivity extends HostActivity {
}
