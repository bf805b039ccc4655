package unnamed;

/** A station whose url is a playlist; the first stream of the playlist is checked for listener. */
public final class PlaylistRequest {
    public ViewClickDispatcher listener;
    public String name;
    public String url;
    public int number;
}
