package unnamed;

import java.net.URL;

/**
 * A station whose url is a playlist. The first stream of the playlist is checked for the station
 * form's OK (a ViewClickDispatcher), or asked for its name for the form's name field (a
 * UrlFocusListener).
 */
public final class PlaylistRequest {
    public Object listener;
    public String name;
    public String url;
    public int number;

    public PlaylistRequest() {
    }

    public PlaylistRequest(UrlFocusListener listener, URL url, String name) {
        this.listener = listener;
        this.url = url.toString();
        this.name = name;
    }
}
