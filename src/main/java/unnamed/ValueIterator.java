/*
 * Iterates over the values of Map.Entry items from a delegate iterator, and a subclass can
 * override extractValue to take something else from each item. hasNext and remove go straight to
 * the delegate, so removal follows the delegate's rules.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator implements Iterator {
  public final Iterator delegate;

  public ValueIterator(Iterator delegate) {
    // Calling getClass makes a null delegate fail at construction instead of at first use.
    delegate.getClass();
    this.delegate = delegate;
  }

  @Override
  public final Object next() {
    return extractValue(delegate.next());
  }

  public Object extractValue(Object entry) {
    return ((Map.Entry) entry).getValue();
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final void remove() {
    delegate.remove();
  }
}
