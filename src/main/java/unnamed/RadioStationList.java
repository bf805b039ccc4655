package unnamed;

import android.content.Context;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** The favourite stations stored in the preferences (key favoriteRadioStations, a JSON array). */
    public static RadioStationList load(Context context) {
        RadioStationList list = new RadioStationList((byte) 3);
        String json = ClockSettings.getPreferences(context).getString("favoriteRadioStations", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                RadioStation station = null;
                if (item != null) {
                    station = new RadioStation();
                    station.uuid = item.optString("uuid", null);
                    station.name = item.optString("name", null);
                    station.favIcon = item.optString("favIcon", null);
                    station.countryCode = item.optString("countryCode", "");
                    station.streamUrl = item.optString("streamUrl", null);
                    station.bitrate = item.optLong("bitrate");
                    station.isOnline = item.optBoolean("isOnline", true);
                }
                list.stations.add(station);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public final void save(Context context) {
        JSONArray array = new JSONArray();
        try {
            for (RadioStation station : this.stations) {
                if (station == null) {
                    array.put(JSONObject.NULL);
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("uuid", station.uuid);
                item.put("name", station.name);
                item.put("favIcon", station.favIcon);
                item.put("countryCode", station.countryCode);
                item.put("streamUrl", station.streamUrl);
                item.put("bitrate", station.bitrate);
                item.put("isOnline", station.isOnline);
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ClockSettings.getPreferences(context).edit().putString("favoriteRadioStations", array.toString()).apply();
    }

    /** Stores station at index; the places before it stay empty when they were. */
    public final void setStation(int index, RadioStation station) {
        while (this.stations.size() <= index) {
            this.stations.add(null);
        }
        this.stations.set(index, station);
    }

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
