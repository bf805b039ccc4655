/*
 * An empty SessionController implementation, which SessionCallback extends.
 */
package unnamed;

public class SessionControllerImpl implements SessionController {
}
