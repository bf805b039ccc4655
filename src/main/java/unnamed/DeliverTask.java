/*
 * Runnable that pushes a state built from a queue item to the host's state target; for action 0 it
 * also notifies the host's listener.
 */
package unnamed;

public final class DeliverTask implements Runnable {
    public final byte action;
    public final ScaleHost owner;
    public final QueueItem item;

    public DeliverTask(ScaleHost scaleHost, QueueItem queueItem, byte action) {
        this.action = action;
        this.owner = scaleHost;
        this.item = queueItem;
    }

    @Override
    public final void run() {
        byte action = this.action;
        QueueItem item = this.item;
        ScaleHost host = this.owner;
        switch (action) {
            case 0:
                host.stateTarget.update(host.createState(item));
                // The listener gets the item's snapshot only when the item's command set contains
                // 17; otherwise it gets Timeline.EMPTY.
                host.listener.onChanged(item.getCommands().contains(17) ? item.getSnapshot() : Timeline.EMPTY);
                break;
            default:
                host.stateTarget.update(host.createState(item));
                break;
        }
    }
}
