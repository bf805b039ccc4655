/*
 * A concrete Diagnostics subclass with no members of its own.
 */
package unnamed;

public final class RouteHeaderStub extends Diagnostics {
}
