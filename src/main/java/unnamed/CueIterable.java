/*
 * Declares one method that returns a raw Iterator over cues.
 */
package unnamed;

import java.util.Iterator;

public interface CueIterable {
    Iterator iterator();
}
