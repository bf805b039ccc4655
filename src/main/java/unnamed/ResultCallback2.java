/*
 * Receives the outcome of an asynchronous load and feeds it into the b60 owner held by the shared
 * ProcessorState. On error, the throwable goes to the owner's d method. On success, the
 * AdminPolicyHolder is stored, an AlarmBuilder is built from it, and the owner's pending entries
 * are drained and posted for notification.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultCallback2 extends uj {
    public final ProcessorState state;

    public ResultCallback2(ProcessorState holder) {
        this.state = holder;
    }

    @Override // unnamed.uj
    public final void onError(Throwable throwable) {
        ((b60) this.state.owner).d(throwable);
    }

    @Override // unnamed.uj
    public final void onReady(AdminPolicyHolder adminPolicyHolder) {
        ProcessorState holder = this.state;
        holder.policyHolder = adminPolicyHolder;
        b60 owner = (b60) holder.owner;
        // The last builder argument comes from Api34Values.load() on API level 34 and above, and
        // from ServiceLookup.loadLegacy() below it.
        holder.alarmBuilder = new AlarmBuilder((AdminPolicyHolder) holder.policyHolder, owner.g, owner.i, Build.VERSION.SDK_INT >= 34 ? Api34Values.load() : ServiceLookup.loadLegacy());
        b60 target = (b60) this.state.owner;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) target.a).writeLock().lock();
        // Setting c and moving b's entries happen as one step under lock a's write lock.
        try {
            target.c = 1;
            arrayList.addAll(target.b);
            target.b.clear();
        } finally {
            ((ReadWriteLock) target.a).writeLock().unlock();
        }
        // Posting happens after the lock is released and carries the snapshot list and c's value,
        // now 1.
        target.d.post(new ListenerNotifier(arrayList, target.c, null));
    }
}
