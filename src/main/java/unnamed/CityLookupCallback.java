/*
 * Loads a place's pollen forecast into PostalCodeData and draws it, or a message, into the pollen
 * fragment's scroll layout. lookup fetches through a CachedFetcher keyed by postal code and parses
 * the JSON; it may block on the network. show and showMessage rebuild the layout's views. All
 * instances share the main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebirdberlin.nightdream.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The pollen forecast for the postal code of a place (CityLookupTask default), shown in the pollen
 * tab. The pollen server's base address is the preference pollenBaseUrl, else the resource.
 */
public final class CityLookupCallback {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final PollenFragment fragment;

    public CityLookupCallback(Context context, PollenFragment fragment) {
        // Keeps the application context, which outlives any activity passed in.
        this.context = context.getApplicationContext();
        this.fragment = fragment;
    }

    /**
     * GET {base}/pollen?postalCode=… answers {"days": [dates], "pollen": {key: [level per day]}};
     * every known pollen kind becomes one PollenExposure. Cached for an hour.
     */
    public final void lookup(PostalCodeData data, String postalCode) throws IOException, JSONException {
        String base = ClockSettings.getPreferences(this.context).getString("pollenBaseUrl", this.context.getString(R.string.pollen_base_url));
        // One cache file per postal code, so forecasts for different codes never overwrite each
        // other; for example, 10115 uses pollen_10115.json.
        CachedFetcher fetcher = new CachedFetcher(this.context, "pollen_" + postalCode + ".json");
        fetcher.maxAge = 3600000L;
        // The code is URL-encoded so spaces or symbols stay inside the query value. force is
        // false, so a copy younger than an hour skips the request.
        String text = fetcher.fetch(base + "/pollen?postalCode=" + URLEncoder.encode(postalCode, StandardCharsets.UTF_8.name()), false);
        // Null means both the request and the cached copy failed.
        if (text == null) {
            throw new IOException(this.context.getString(R.string.pollen_load_failed));
        }
        // Stored before parsing, so the raw text is kept even when the JSON turns out to be
        // malformed.
        data.cachedResult = text;
        JSONObject root = new JSONObject(text);
        JSONArray days = root.getJSONArray("days");
        // Dates are appended, not replaced, so a reused data object collects the dates of every
        // lookup.
        for (int i = 0; i < days.length(); i++) {
            data.secondaryItems.add(days.getString(i));
        }
        JSONObject pollen = root.getJSONObject("pollen");
        for (Iterator<String> keys = pollen.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Kinds without a display name are skipped, because show looks the name up in this
            // same map.
            if (!PollenFragment.POLLEN_NAMES.containsKey(key)) {
                continue;
            }
            JSONArray levels = pollen.getJSONArray(key);
            PollenExposure exposure = new PollenExposure(key);
            // Each day's level becomes its own one-entry map keyed by the kind. For example, birch
            // ["1","2"] gives {birch=1} and then {birch=2}, in day order.
            for (int i = 0; i < levels.length(); i++) {
                Map<String, String> day = new HashMap<>();
                day.put(key, levels.getString(i));
                exposure.dailyLevels.add(day);
            }
            data.primaryItems.add(exposure);
        }
    }

    /** One row per pollen kind: its name and an icon per day in the colour of the level. */
    public final void show(PostalCodeData data) {
        LinearLayout layout = this.fragment.scrollViewLayout;
        // Null when the fragment's view has not been built, and then nothing is drawn.
        if (layout == null) {
            return;
        }
        // Cleared first, so a redraw replaces the rows instead of adding to them.
        layout.removeAllViews();
        for (PollenExposure exposure : data.primaryItems) {
            ConstraintLayout row = new ConstraintLayout(layout.getContext(), null);
            layout.addView(row);
            PollenExposureViewHolder holder = new PollenExposureViewHolder(row);
            holder.binding.name.setText(PollenFragment.POLLEN_NAMES.get(exposure.key));
            holder.setIcons(layout.getContext(), exposure);
        }
    }

    public final void showMessage(String message) {
        LinearLayout layout = this.fragment.scrollViewLayout;
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        TextView text = new TextView(layout.getContext());
        text.setText(message);
        layout.addView(text);
        // Made visible here; show leaves the visibility unchanged.
        layout.setVisibility(View.VISIBLE);
    }
}
