package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list whose size and removal by index are supplied by subclasses.
 */
public abstract class AbstractIndexedList extends AbstractList implements List, ListMarker {

  public AbstractIndexedList() {}

  public AbstractIndexedList(int i) {}

  /**
   * Final, so subclasses control removal only through itemAt, whose result is returned here.
   */
  @Override
  public final Object remove(int index) {
    return itemAt(index);
  }

  public abstract Object itemAt(int index);

  public abstract int count();

  /**
   * Final; subclasses report size through count.
   */
  @Override
  public final int size() {
    return count();
  }
}
