/*
 * Holds a four-thread worker pool, a lock object and a volatile Handler slot, and creates
 * asynchronous Handlers for a Looper. createHandler uses the public factory on API 28 and later.
 * Below that it reaches the hidden three-argument Handler constructor by reflection and falls back
 * to a plain Handler if that fails.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor extends ThreadBase
{
    public final ExecutorService executor;
    public final Object lock;
    /**
     * Not assigned here; it is volatile so a value written on one thread is seen by others without
     * taking lock.
     */
    public volatile Handler mainHandler;

    public MainThreadExecutor()
    {
        super(0);
        Object obj;
        this.lock = obj = new Object();
        ExecutorService pool = Executors.newFixedThreadPool(4, new WorkerThreadFactory((byte)0));
        this.executor = pool;
    }

    public static Handler createHandler(Looper looper)
    {
        if(Build.VERSION.SDK_INT >= 28)
        {
            return AsyncHandlerFactory.createAsync(looper);
        } else
        {
            Handler handler;
            try
            {
                // Handler(Looper, Callback, boolean async) is hidden before API 28
                Class parameterTypes[] = new Class[3];
                parameterTypes[0] = Looper.class;
                parameterTypes[1] = Handler.Callback.class;
                parameterTypes[2] = Boolean.TYPE;
                Constructor constructor = Handler.class.getDeclaredConstructor(parameterTypes);
                Object arguments[] = new Object[3];
                arguments[0] = looper;
                Object obj = null;
                arguments[1] = obj;
                // A null callback and async true give a Handler whose messages are marked
                // asynchronous, so synchronization barriers in the Looper's queue do not hold them
                // back.
                arguments[2] = Boolean.valueOf(true);
                handler = (Handler)constructor.newInstance(arguments);
            }
            catch(IllegalAccessException illegalaccessexception)
            {
                // Each caught reflection failure ends in an ordinary Handler on the same looper,
                // whose messages are not asynchronous.
                handler = new Handler(looper);
            }
            catch(InstantiationException instantiationexception)
            {
                handler = new Handler(looper);
            }
            catch(InvocationTargetException invocationtargetexception)
            {
                handler = new Handler(looper);
            }
            catch(NoSuchMethodException nosuchmethodexception)
            {
                handler = new Handler(looper);
            }
            return handler;
        }
    }
}
