/*
 * Iterable over a SequenceSource whose iterator() builds a new SequenceIterator on each call.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable implements Iterable, MappedMarker {
    public final SequenceSource source;

    public SourceIterable(SequenceSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this.source);
    }
}
