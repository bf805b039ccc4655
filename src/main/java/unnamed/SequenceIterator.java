/*
 * Iterates a sequence lazily from an initial supplier and a step function. The first advance calls
 * the supplier, each later advance applies the step to the last value, and a null result ends the
 * sequence. hasNext and next share the state field, so each value is computed once however the two
 * are mixed. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, IteratorMarker {
    public final SequenceSource sequence;
    public Object currentValue;
    public int state; // -2 = not started, -1 = value consumed, 0 = finished, 1 = value ready

    public SequenceIterator(SequenceSource kotlinSequence) {
        this.sequence = kotlinSequence;
        this.state = -2;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        Object next;
        // next also works without a prior hasNext call. Once the sequence has ended, it calls
        // Iterators.throwNoSuchElement.
        if (this.state < 0) advance();
        if (this.state == 0) {
            Iterators.throwNoSuchElement();
            return null;
        }
        next = this.currentValue;
        next.getClass();
        // Marking the value as consumed makes the next call to hasNext or next compute the
        // following value.
        this.state = -1;
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void advance() {
        Object obj;
        if (this.state == -2) {
            obj = ((InitialSupplier) this.sequence.initial).get();
        } else {
            NextFunction function1 = (NextFunction) this.sequence.step;
            obj = this.currentValue;
            obj.getClass();
            obj = function1.next(obj);
        }
        this.currentValue = obj;
        this.state = obj == null ? 0 : 1;
    }
}
