/*
 * Context element that hands an uncaught exception to the thread's uncaught-exception pre-handler
 * on SDK levels 26 and 27. It looks up Thread.getUncaughtExceptionPreHandler by reflection once,
 * caches the Method or null in _preHandler, and invokes it statically to obtain the handler.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends ContextElementBase implements ExceptionHandlerElement {
   /**
    * Holding this means the lookup has not run yet; afterwards it holds the Method or null, so a
    * failed lookup is not retried.
    */
   private volatile Object _preHandler = this;

   public PreHandlerExceptionHandler() {
      super(SharedStatics.HANDLER_KEY);
   }

   public final void dispatchUncaught(Throwable exception) throws IllegalAccessException, InvocationTargetException {
      int sdk = Build.VERSION.SDK_INT;
      // On other SDK levels the call returns without doing anything.
      if (26 <= sdk && sdk < 28) {
         Object cached = this._preHandler;
         Thread.UncaughtExceptionHandler handler = null;
         Method method;
         if (cached != this) {
            method = (Method)cached;
         } else {
            // Look up the accessor once and cache it, or null when unusable.
            try {
               method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               // The method is invoked with a null receiver below, so a non-public or non-static
               // one is treated as unusable.
               if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                  method = null;
               }
            } catch (Throwable e) {
               method = null;
            }

            this._preHandler = method;
         }

         Object preHandler;
         if (method != null) {
            preHandler = method.invoke(null);
         } else {
            preHandler = null;
         }

         // A null or non-handler result means no pre-handler, and the exception is not passed
         // anywhere.
         if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler)preHandler;
         }

         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }
   }
}
