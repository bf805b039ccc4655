package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * A helper bound to a host: type 0 makes HTTP data sources, the media form is a controller of a
 * session holder, and the edit-text form keeps the emoji holder of its field.
 */
public final class RadioStationList {
    public final byte type;
    public final Object host;
    public final Context context;

    public RadioStationList(byte type) {
        this.type = type;
        this.host = null;
        this.context = null;
    }

    public RadioStationList(Context context, TypedHolder session) {
        this.type = 1;
        this.host = session;
        this.context = context;
    }

    public RadioStationList(EditText editText) {
        this.type = 2;
        this.host = new TypedHolder(editText, (byte) 28);
        this.context = editText.getContext();
    }

    /** The favourite web-radio stations by button index (an alarm's radioStationIndex). */
    public final java.util.ArrayList<RadioStation> stations = new java.util.ArrayList<>();

    /** The favourite station at index, or null when none is stored there. */
    public final RadioStation getStation(int index) {
        return index >= 0 && index < this.stations.size() ? this.stations.get(index) : null;
    }

    /** The session's status info is read when it is shown, so nothing is kept here. */
    public final void onStatusInfoUpdated() {
    }

    public final DataStream createDataSource() {
        return new HttpDataStream();
    }
}
