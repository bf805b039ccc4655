package unnamed;

import android.util.TypedValue;

/** A TypedValue per thread for resource lookups. */
public final class TypedValueCache {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
}
