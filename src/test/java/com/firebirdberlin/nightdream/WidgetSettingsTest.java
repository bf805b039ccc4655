/*
 * Creates a clock widget through Robolectric's widget manager, opens the widget configuration
 * activity for that widget id and drags the glow seek bar. The stored value is checked under a key
 * that holds the widget id, and the widget's image is compared by identity with the one drawn at
 * creation.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClockWidgetProvider;

/** The widget settings store the glow radius for the widget and draw the widget again. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

    @Test
    public void glowSeekBarStoresRadiusAndRefreshesWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Robolectric inflates the layout and runs the provider's update, so the image view
        // already holds a drawable.
        int id = widgets.createWidget(ClockWidgetProvider.class, R.layout.clock_widget);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.clockWidgetImageView);
        // Kept only to compare identity later; assertNotSame shows that a new drawable was set,
        // not that its pixels differ.
        Drawable first = image.getDrawable();
        assertNotNull(first);

        // The configure intent carries the widget id, which the stored key must end with.
        WidgetPreferencesActivity activity = Robolectric.buildActivity(WidgetPreferencesActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .setup().get();
        ShadowLooper.idleMainLooper();
        SeekBar glow = activity.findViewById(R.id.glowRadiusSeekBar);
        glow.setProgress(20);
        // setProgress gives no touch events, so the stop-tracking callback, where the radius is
        // stored and the widget refreshed, is called by hand.
        shadowOf(glow).getOnSeekBarChangeListener().onStopTrackingTouch(glow);

        // The -1 default tells a missing key apart from any stored radius.
        assertEquals(20, ClockScreenTest.prefs().getInt("glowRadius_" + id, -1));
        image = widgets.getViewFor(id).findViewById(R.id.clockWidgetImageView);
        assertNotNull(image.getDrawable());
        assertNotSame(first, image.getDrawable());
    }
}
