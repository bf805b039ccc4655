/*
 * Runs a ServiceRequest in one of two ways. Kind 0 executes it directly. Any other kind enqueues
 * it on a ContextClient, which is created from the holder's context on first use and cached in the
 * holder for later runs.
 */
package unnamed;

import android.content.Context;

public final class TaskRunner3 implements Runnable {
    public final byte kind;
    public final ServiceRequest owner;

    public TaskRunner3(ServiceRequest owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ServiceRequest owner = this.owner;
        switch(kind) {
            case 0:
                owner.execute();
                break;
            default:
                ContextHolder holder = owner.holder;
                ContextClient client = (ContextClient) holder.client;
                if (client == null) {
                    client = ContextClient.getInstance((Context) holder.context);
                    holder.client = client;
                }
                client.enqueue(owner);
                break;
        }
    }
}
