package unnamed;

/** Controls a selected media route. */
public class RouteController {
    public void onUpdate() {
    }
}
