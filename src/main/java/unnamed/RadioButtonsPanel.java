package unnamed;

import android.content.Context;

/** The web-radio station buttons: which station plays, start one, configure an empty one. */
public abstract class RadioButtonsPanel {
    public final Context context;
    public Integer activeStation;
    public RadioStationList stations;

    public RadioButtonsPanel(Context context) {
        this.context = context;
    }

    public abstract void clearActiveStation();

    public abstract void startStation(int station);

    public abstract void configureStation(int station);
}
