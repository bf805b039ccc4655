/*
 * Resolves the class named by className, requires it to be an Extractor subclass, and looks up its
 * public constructor for the stored parameter types.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Finds an optional extension class by name and its public constructor.
 */
public final class ExtensionLoader {
    public final String className;
    public final Class[] parameterTypes;

    public ExtensionLoader(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // asSubclass throws ClassCastException when the named class is not an Extractor, so such a
        // name never yields a constructor.
        return Class.forName(this.className).asSubclass(Extractor.class).getConstructor(this.parameterTypes);
    }
}
