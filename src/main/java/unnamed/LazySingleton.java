/*
 * Keeps a single AppProvider, created on the first getProvider call while the INSTANCE lock is
 * held, so concurrent first calls still share one provider and later calls return the stored one.
 */
package unnamed;

import android.content.Context;

public final class LazySingleton {

    public static final LazySingleton INSTANCE;
    public AppProvider provider;

    static {
        LazySingleton singleton = new LazySingleton();
        singleton.provider = null;
        INSTANCE = singleton;
    }

    public static AppProvider getProvider(Context context) {
        LazySingleton singleton = LazySingleton.INSTANCE;
        AppProvider provider;
        synchronized (singleton) {
            provider = singleton.provider;
            if (provider == null) {
                // Uses the application context when it is available, else the context passed in.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                provider = new AppProvider(appContext, 0);
                singleton.provider = provider;
            }
        }
        return provider;
    }
}
