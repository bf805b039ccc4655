/*
 * Tracks one service binding for a ClientIdentity and fans its connection callbacks out to
 * registered client connections. bind resolves an intent, skips stopped packages, binds with
 * StrictMode relaxed on SDK 31 and up, and on success posts a timeout message; unbind undoes the
 * binding. Connect and disconnect events update binder, componentName and state under the owner's
 * lock, bump connectionCount and snapshot connections, then notify clients outside the lock. state
 * is 1 when connected, 2 when idle or disconnected and 3 while a bind is under way.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceBinding implements ServiceConnection {
   /**
    * Result of the last bindService call; reset to false by unbind.
    */
   public boolean bound;
   public byte state;
   public IBinder binder;
   /**
    * Maps a client's ServiceConnection key to a ServiceConnection value; a client is notified only
    * if its key still maps to the same value. Read here under owner.lock.
    */
   public final HashMap connections = new HashMap();
   public final ClientIdentity key;
   public ComponentName componentName;
   public final ServiceSupervisor owner;

   /**
    * Generation counter bumped on each connect or disconnect; a notification loop stops as soon as
    * it no longer matches the generation it started with.
    */
   public int connectionCount = 0;
   /**
    * Token posted with message 1 after a successful bind.
    */
   public PendingBinding deathRecipient;

   public ServiceBinding(ServiceSupervisor owner, ClientIdentity key) {
      this.owner = owner;
      this.key = key;
      this.state = 2;
   }

   public final BindResult bind(DispatchExecutor executor) {
      Intent intent;
      try {
         // A resolve failure returns its own result before state is touched.
         intent = IntentResolver.resolve(this.owner.context, this.key);
      } catch (ResolveException e) {
         return e.result;
      }

      this.state = 3;
      // The current policy is saved and restored in finally, so relaxing it on SDK 31 and up lasts
      // only for this bind.
      StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
      if (Build.VERSION.SDK_INT >= 31) {
         StrictMode.setVmPolicy(PolicyCompat.relax(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
      }

      try {
         BindingTracker tracker = this.owner.tracker;
         Context context = this.owner.context;
         ConcurrentHashMap bindings = tracker.bindings;
         ComponentName component = intent.getComponent();
         boolean stopped = false;
         if (component != null) {
            String packageName = component.getPackageName();
            try {
               // 0x200000 marks an application that is in the stopped state.
               stopped = (PackageAccess.of(context).context.getPackageManager()
                     .getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
               stopped = false;
            }
         }

         boolean result = false;
         // A stopped package is not bound at all and falls through to the failure path.
         if (!stopped) {
            result = BindingTracker.bindService(context, intent, this, executor);
         }

         this.bound = result;
         if (result) {
            // Message 1 fires after bindTimeout unless something clears it; connect, disconnect
            // and unbind each call clearPending first.
            this.deathRecipient = new PendingBinding(this.key, this);
            Message message = this.owner.handler.obtainMessage(1, this.deathRecipient);
            this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeout);
            return BindResult.SUCCESS;
         }

         this.state = 2;

         // Even a failed bind is followed by unbindService; the IllegalArgumentException thrown
         // for a connection that is not registered is ignored.
         try {
            this.owner.tracker.unbindService(this.owner.context, this);
         } catch (IllegalArgumentException e) {
         }

         return new BindResult(16, null, null);
      } finally {
         StrictMode.setVmPolicy(vmPolicy);
      }
   }

   public final void unbind() {
      // Only clearPending runs under the lock; unbindService is called outside it.
      synchronized(this.owner.lock) {
         this.owner.clearPending(this);
      }

      try {
         ServiceSupervisor supervisor = this.owner;
         supervisor.tracker.unbindService(supervisor.context, this);
      } finally {
         // In finally, so bound and state are reset even if unbindService throws.
         this.bound = false;
         this.state = 2;
      }
   }

   public final void notifyDisconnected(ArrayList list, int generation, ComponentName name) {

      int size = list.size();

      for(int index = 0; index < size; ++index) {
         Map.Entry entry = (Map.Entry)list.get(index);
         Object current;
         Object value;
         synchronized(this.owner.lock) {
            // Stop when the connection state changed in the meantime.
            if (this.connectionCount != generation) {
               return;
            }

            current = this.connections.get(entry.getKey());
            value = entry.getValue();
         }

         // Identity comparison: a client removed or replaced since the snapshot is skipped, so
         // each current client is told at most once per generation.
         if (current == value) {
            ((ServiceConnection)entry.getValue()).onServiceDisconnected(name);
         }
      }

   }

   @Override
   public final void onBindingDied(ComponentName name) {
      // A dead binding is handled the same way as a disconnect.
      this.onServiceDisconnected(name);
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      int generation;
      ArrayList list;
      synchronized(this.owner.lock) {
         this.owner.clearPending(this);
         this.binder = service;
         this.componentName = name;
         this.state = 1;
         // Bumping under the lock makes any loop still running from an earlier event stop: a
         // connect at generation 5 that is followed by a disconnect setting 6 ends its loop, while
         // the disconnect loop goes on.
         generation = ++this.connectionCount;
         HashMap connections = this.connections;
         // The snapshot lets client callbacks run without holding owner.lock.
         list = new ArrayList(connections.size());

         for(Map.Entry entry : (Set<Map.Entry>) connections.entrySet()) {
            list.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(),
                  (ServiceConnection) entry.getValue()));
         }
      }

      int size = list.size();

      for(int index = 0; index < size; ++index) {
         Map.Entry entry = (Map.Entry)list.get(index);
         Object current;
         Object value;
         synchronized(this.owner.lock) {
            // Stop when the connection state changed in the meantime.
            if (this.connectionCount != generation) {
               return;
            }

            current = this.connections.get(entry.getKey());
            value = entry.getValue();
         }

         if (current == value) {
            ((ServiceConnection)entry.getValue()).onServiceConnected(name, service);
         }
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      int generation;
      ArrayList list;
      synchronized(this.owner.lock) {
         this.owner.clearPending(this);
         this.binder = null;
         this.componentName = name;
         // Clearing the binder and returning to state 2 happens before any client hears of the
         // disconnect.
         this.state = 2;
         generation = ++this.connectionCount;
         HashMap connections = this.connections;
         list = new ArrayList(connections.size());

         for(Map.Entry entry : (Set<Map.Entry>) connections.entrySet()) {
            list.add(new AbstractMap.SimpleImmutableEntry((ServiceConnection) entry.getKey(),
                  (ServiceConnection) entry.getValue()));
         }
      }

      this.notifyDisconnected(list, generation, name);
   }
}
