package unnamed;

/**
 * Decides for a key whether its work may run, and with which value.
 */
public interface ScheduleFilter {
    boolean matches(Object key);

    Object value();
}
