package unnamed;

import java.util.AbstractList;

/**
 * A list that does not change.
 */
public abstract class HdmiLogger extends AbstractList<Object> {
}
