package unnamed;

/** A clock the event runtime reads its times from. */
public interface TimerSource {
    long getTime();
}
