/*
 * show() inflates the view, keeps its inputs and list in fields, wires the taps and opens the
 * dialog. search() hands the current query and country to a background task, and the answer comes
 * back through onResult, which rebuilds the list. The view fields are set only in show(), so
 * search() and onResult need show() to have run first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The web-radio station dialog: searches the station directory by name and country, lists what it
 * finds together with the stored stations, and hands the picked station (or one entered by hand)
 * to its listener.
 */
public final class SettingsDialogFragment implements Callback {
    public final Context context;
    public final RadioStation station;
    public final RadioStationList stations;
    public final RouteOptions options = new RouteOptions((byte) 1);
    public StationSelectionListener listener;
    public AlertDialog dialog;
    /**
     * These three are null until show() inflates the layout.
     */
    public EditText queryInput;
    public EditText countryInput;
    public ListView listView;

    public SettingsDialogFragment(Context context, RadioStation station, RadioStationList stations, StationSelectionListener listener) {
        this.context = context;
        this.station = station;
        this.stations = stations;
        this.listener = listener;
    }

    public final void show() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.radio_stream_dialog, null);
        this.queryInput = view.findViewById(R.id.radio_station_query);
        this.countryInput = view.findViewById(R.id.radio_station_country);
        // The country field starts with the default locale's country code.
        this.countryInput.setText(Locale.getDefault().getCountry());
        this.listView = view.findViewById(R.id.radio_station_list);
        // A tapped row gives its station, read back from the adapter at that position, to a
        // TypedDelegate of type 3.
        this.listView.setOnItemClickListener((parent, item, position, id) ->
                new TypedDelegate(this, (byte) 3).onDismiss((RadioStation) parent.getItemAtPosition(position)));
        view.findViewById(R.id.radio_station_search).setOnClickListener(clicked -> search());
        view.findViewById(R.id.radio_stream_manual_input).setOnClickListener(
                new ClickDispatcher2(this, new InputCallback(this, (byte) 1), (byte) 5));
        // Fills the list at once, before any search has run. This must come after the listView
        // lookup, since onResult sets its adapter.
        onResult(null);
        this.dialog = new AlertDialogBuilder(this.context)
                .setTitleResource(R.string.radio_station)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Asks the station directory (the address in the settings) in the background. */
    public final void search() {
        Helpers.reloadSettings(this.context);
        // The text of both fields is read here, on the calling thread, when the task is queued.
        // AsyncRunner gets this dialog, which as a Callback takes the answer in onResult.
        AsyncRunner.backgroundExecutor.execute(new TaskDispatcher(new AsyncRunner(this),
                this.queryInput.getText().toString(), this.countryInput.getText().toString(), (byte) 22));
    }

    /** The found stations, then the stored ones, each stream once. */
    @Override
    public final void onResult(List found) {
        MergeHolder holder = new MergeHolder();
        holder.stations = this.stations;
        ArrayList<RadioStation> stored = new ArrayList<>();
        for (RadioStation favourite : this.stations.stations) {
            // Null slots of the stored list are left out.
            if (favourite != null) {
                stored.add(favourite);
            }
        }
        List merged = (List) new SwitchAdapter(holder, (byte) 0).mergeResults(found, stored);
        // A fresh adapter each time replaces everything the list showed before.
        this.listView.setAdapter(new MixedListAdapter(R.layout.radio_stream_list_adapter, this.context, merged));
    }
}
