package unnamed;

/**
 * A listener for the events of one player component.
 */
public interface AppComponent {
}
