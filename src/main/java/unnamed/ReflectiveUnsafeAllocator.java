/*
 * Creates objects by invoking a stored reflected method with the target class and Object.class,
 * after refusing classes that checkInstantiable describes.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends InstanceAllocator {
  public final Method allocateMethod;
 
  public ReflectiveUnsafeAllocator(final Method method) {
    this.allocateMethod = method;
  }
 
  @Override
  public final Object allocateInstance(final Class cls) throws IllegalAccessException, InvocationTargetException {
    final String description = TypedHolder.checkInstantiable(cls);
    // A non-null description means the type cannot be created, so the call stops with an
    // AssertionError.
    if (description != null) {
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + description);
    }
    // The null receiver requires the method to be static.
    return allocateMethod.invoke(null, cls, Object.class);
  }
}
