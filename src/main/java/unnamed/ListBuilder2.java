/*
 * Builder that collects elements through the base class and then turns the collected elements into
 * a list.
 */
package unnamed;

public final class ListBuilder2 extends BaseBuilder {
    public ListBuilder2(int initialCapacity) {
        super(initialCapacity);
    }

    @Override // unnamed.BaseBuilder, unnamed.ChainableBuilder
    public final ChainableBuilder add(Object element) {
        // Returns this builder so add calls can be chained.
        append(element);
        return this;
    }

    public final HdmiLogger build() {
        // Passes the element count together with the backing array, so only the first count slots
        // are used and any spare capacity is ignored.
        this.built = true;
        Object[] elements = this.elements;
        return ListFactory.fromArray(this.count, elements);
    }
}
