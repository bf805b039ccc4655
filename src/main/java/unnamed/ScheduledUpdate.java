package unnamed;

/** An update that was scheduled and is carried out with apply. */
public interface ScheduledUpdate {
    void apply();
}
