package unnamed;

import android.os.Build;

import java.util.HashMap;

/** A backend that adds the device's description to each event before it is stored. */
public final class DecoratingBackend implements EventBackend {

    public final EventRecord decorate(EventRecord event) {
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("fingerprint", Build.FINGERPRINT);
        return new EventRecord(event.name, event.payload, metadata);
    }
}
