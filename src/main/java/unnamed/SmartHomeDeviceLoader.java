/*
 * loadDevices and switchDevice share one session id. Each logs in first only when no session is
 * held, then sends its request with that id. On an I/O or XML failure each stores the message in
 * errorMessage instead of throwing. reconnect() drops the id so the next call logs in again. Each
 * constructor rereads the settings into the static config that every instance reads.
 */
package unnamed;

import android.util.Xml;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SmartHomeActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the devices of the smart-home screen from an AVM box through its home automation HTTP
 * interface (a session id from login_sid.lua, then getdevicelistinfos).
 */
public final class SmartHomeDeviceLoader {
    /**
     * Marks that no session is held; login also rejects an SID equal to it.
     */
    private static final String NO_SESSION = "0000000000000000";

    /**
     * Static, so the settings of the most recently constructed loader are the ones every loader
     * uses.
     */
    public static SmartHomeConfig config;

    public final SmartHomeActivity activity;
    public String errorMessage;
    private String sessionId = NO_SESSION;

    public SmartHomeDeviceLoader(SmartHomeActivity activity) {
        this.activity = activity;
        config = new SmartHomeConfig(ClockSettings.getPreferences(activity), activity.getString(R.string.smart_home_default_host));
    }

    public static SmartHomeDevice createDevice(String id, String name) {
        // A switchable (0x8000), present device that starts switched off.
        return new SmartHomeDevice(id, name, 0x8000, true, false);
    }

    // null when the box cannot be reached or refuses the session; errorMessage then says why
    public final ArrayList loadDevices() {
        try {
            if (NO_SESSION.equals(this.sessionId)) {
                this.sessionId = login();
            }
            String xml = WeatherFetcher.read(config.host + "/webservices/homeautoswitch.lua?switchcmd=getdevicelistinfos&sid=" + this.sessionId, null);
            ArrayList devices = parseDevices(xml);
            this.errorMessage = null;
            return devices;
        } catch (IOException | XmlPullParserException e) {
            // The session id is left as it is; only reconnect() clears it.
            this.errorMessage = e.getMessage();
            return null;
        }
    }

    // The box answers a switch command with the device's new state, 1 or 0; when it cannot be
    // reached the device comes back as it was.
    public final SmartHomeDevice switchDevice(SmartHomeDevice device, boolean on) {
        try {
            if (NO_SESSION.equals(this.sessionId)) {
                this.sessionId = login();
            }
            // The device id is URL-encoded as it goes into the ain parameter.
            String state = WeatherFetcher.read(config.host + "/webservices/homeautoswitch.lua?ain="
                    + URLEncoder.encode(device.id, "UTF-8") + "&switchcmd=" + (on ? "setswitchon" : "setswitchoff")
                    + "&sid=" + this.sessionId, null);
            this.errorMessage = null;
            // The answer is trimmed, and only "1" counts as on; any other answer, including an
            // empty one, gives off.
            return new SmartHomeDevice(device.id, device.name, device.flags, device.present, "1".equals(state.trim()));
        } catch (IOException | XmlPullParserException e) {
            this.errorMessage = e.getMessage();
            return device;
        }
    }

    // the next load logs in again
    public final void reconnect() {
        this.sessionId = NO_SESSION;
    }

    /**
     * Makes two requests: the first returns a challenge c, the second sends the response
     * c-md5(c-password) with the username.
     */
    private String login() throws IOException, XmlPullParserException {
        HashMap<String, String> info = readTags(WeatherFetcher.read(config.host + "/login_sid.lua", null));
        String challenge = info.get("Challenge");
        String response = challenge + "-" + md5(challenge + "-" + config.password);
        HashMap<String, String> session = readTags(WeatherFetcher.read(config.host + "/login_sid.lua?username="
                + URLEncoder.encode(config.username, "UTF-8") + "&response=" + response, null));
        String sid = session.get("SID");
        // A missing SID or one equal to the no-session marker means the box refused. This is
        // raised as an IOException, which the callers turn into errorMessage.
        if (sid == null || NO_SESSION.equals(sid)) {
            throw new IOException("Login to " + config.host + " failed");
        }
        return sid;
    }

    // the box hashes the UTF-16LE bytes of challenge and password
    private static String md5(String text) throws IOException {
        try {
            // MD5 gives 16 bytes, so the result has 32 hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_16LE));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps the byte unsigned: byte -1 becomes 255 and prints "ff", not
                // "ffffffff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so that callers only have to handle IOException.
            throw new IOException(e);
        }
    }

    /**
     * Maps each element name to its trimmed text in one flat map. Nesting is dropped, and a later
     * element of the same name overwrites an earlier one.
     */
    private static HashMap<String, String> readTags(String xml) throws IOException, XmlPullParserException {
        HashMap<String, String> tags = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && tag != null) {
                tags.put(tag, parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                // Clearing the name on every end tag keeps text that follows a closing tag from
                // being stored under it.
                tag = null;
            }
        }
        return tags;
    }

    /**
     * Tracks the open elements as a slash path and starts fresh fields at each device start tag.
     * Text whose path ends in device/name, device/present or device/switch/state fills those
     * fields, and the device is added at its end tag.
     */
    private static ArrayList parseDevices(String xml) throws IOException, XmlPullParserException {
        ArrayList devices = new ArrayList();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String id = null;
        String name = "";
        int flags = 0;
        boolean present = false;
        boolean on = false;
        String path = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                path = path + "/" + parser.getName();
                if ("device".equals(parser.getName())) {
                    id = parser.getAttributeValue(null, "identifier");
                    String mask = parser.getAttributeValue(null, "functionbitmask");
                    // Without a functionbitmask attribute, flags is 0, so the 0x8000 switch bit is
                    // clear.
                    flags = mask != null ? Integer.parseInt(mask) : 0;
                    name = "";
                    present = false;
                    on = false;
                }
            } else if (event == XmlPullParser.TEXT && id != null) {
                String text = parser.getText().trim();
                if (path.endsWith("device/name")) {
                    name = text;
                } else if (path.endsWith("device/present")) {
                    present = "1".equals(text);
                } else if (path.endsWith("device/switch/state")) {
                    on = "1".equals(text);
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("device".equals(parser.getName()) && id != null) {
                    devices.add(new SmartHomeDevice(id, name, flags, present, on));
                    id = null;
                }
                // Pops the last name, e.g. /devicelist/device/switch becomes /devicelist/device.
                path = path.substring(0, path.lastIndexOf('/'));
            }
        }
        return devices;
    }
}
