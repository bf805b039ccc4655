/*
 * A concrete ControllerBase subclass with no members of its own.
 */
package unnamed;

public final class RouteControllerStub extends ControllerBase {}
