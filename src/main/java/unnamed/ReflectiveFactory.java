/*
 * Creates instances for Gson, either by calling a stored no-args constructor or by allocating a
 * class without running any constructor, with the type byte choosing which.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;

/**
 * Type 5 calls the no-args constructor; type 6 allocates the class without a constructor through
 * Gson's UnsafeAllocator.
 */
public final class ReflectiveFactory implements ObjectFactory {
    public final Object target;
    public final byte type;

    public ReflectiveFactory(Object target, byte type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object create() {
        try {
            switch (this.type) {
                case 5:
                    return ((Constructor) this.target).newInstance();
                // Any type other than 5 takes this path, so target must be a Class here.
                default:
                    return UnsafeAllocator.INSTANCE.newInstance((Class) this.target);
            }
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + this.target, e);
        }
    }
}
