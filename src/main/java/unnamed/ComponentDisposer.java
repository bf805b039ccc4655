/*
 * On a dispose event, releases the four resources of its ComponentSet in a fixed order; the event
 * itself is not read.
 */
package unnamed;

public final class ComponentDisposer implements Disposable {
    public final ComponentSet component;

    public ComponentDisposer(ComponentSet component) {
        this.component = component;
    }

    @Override
    public final void handle(DisposeEvent ev) {
        ComponentSet component = this.component;
        // If a release throws, the resources after it stay unreleased.
        component.firstResource.release();
        component.secondResource.release();
        component.thirdResource.release();
        component.fourthResource.release();

    }
}
