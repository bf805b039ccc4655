package unnamed;

/** A media route: its ids and its volume. */
public class MediaRoute {
    public final String id;
    public final String descriptorId;
    public int volume;
    public int volumeMax;
    /** The member routes of a group route. */
    public final java.util.ArrayList<MediaRoute> memberRoutes = new java.util.ArrayList<>();

    public MediaRoute(String id, String descriptorId) {
        this.id = id;
        this.descriptorId = descriptorId;
    }

    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean hasMembers() {
        return !memberRoutes.isEmpty();
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, volumeMax));
    }
}
