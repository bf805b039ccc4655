package unnamed;

/** Told when a watched view is shown or hidden (ViewVisibilityHolder.listeners). */
public interface VisibilityListener {
}
