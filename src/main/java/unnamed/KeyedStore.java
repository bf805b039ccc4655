package unnamed;

import java.util.HashMap;

/**
 * Wrapper objects kept by the object they wrap.
 */
public final class KeyedStore extends HashMap<Object, Object> {
}
