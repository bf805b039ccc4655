package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    // The returned loader searches its own class path before delegating to the parent.
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String classPath) {
        return new DelegateLastClassLoader(classPath, parent);
    }

    public static void warmUp() {}
}
