package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The web-radio station buttons: which station plays, start one, configure an empty one. Each
 * button's tag is its station index; a click goes to ViewClickDispatcher's default case.
 */
public final class RadioButtonsPanel extends LinearLayout implements StationSelectionListener {
    public static final int BUTTONS = 5;
    public final Context context;
    public Integer activeStation;
    public RadioStationList stations;
    public final Button[] buttons = new Button[BUTTONS];
    /** The button whose station the station dialog sets. */
    public int configuredStation = -1;

    public RadioButtonsPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.stations = RadioStationList.load(context);
        ViewClickDispatcher listener = new ViewClickDispatcher(this, (byte) 14);
        for (int i = 0; i < BUTTONS; i++) {
            Button button = new Button(context);
            button.setTag(String.valueOf(i));
            button.setOnClickListener(listener);
            this.buttons[i] = button;
            addView(button);
        }
        updateButtons();
    }

    /** Each button shows its station's number, highlighted while that station plays. */
    public final void updateButtons() {
        for (int i = 0; i < BUTTONS; i++) {
            this.buttons[i].setText(String.valueOf(i + 1));
            boolean active = this.activeStation != null && this.activeStation == i;
            this.buttons[i].setTextColor(active ? Color.RED : Color.WHITE);
        }
    }

    public final void clearActiveStation() {
        updateButtons();
    }

    public final void startStation(int station) {
        this.activeStation = station;
        new DialogClickHandler(this, station, (byte) 1).onClick(null, station);
        updateButtons();
    }

    public final void configureStation(int station) {
        this.configuredStation = station;
        new SettingsDialogFragment(this.context, this.stations.getStation(station), this.stations, this).show();
    }

    /** The station dialog's pick is stored for the configured button and played. */
    @Override
    public final void onStationSelected(RadioStation station) {
        this.stations.setStation(this.configuredStation, station);
        this.stations.save(this.context);
        startStation(this.configuredStation);
    }
}
