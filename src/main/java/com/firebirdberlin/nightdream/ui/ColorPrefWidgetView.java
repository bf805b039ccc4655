package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.view.View;

/** A colour swatch of a colour setting; its id names the clock part, its tag the preference key. */
public class ColorPrefWidgetView extends View {

    public ColorPrefWidgetView(Context context) {
        super(context);
    }
}
