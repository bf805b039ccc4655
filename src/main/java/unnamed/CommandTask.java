/*
 * Runs a command by passing a ControllerInfo to the session handler's dispatch, and, when a
 * ResultReceiver was given, registers a DeferredAction on the returned FutureResult so the outcome
 * is forwarded once it completes.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class CommandTask implements ScaleTransform {
    public final ScaleHost session;
    public final Bundle extras;
    public final ResultReceiver resultReceiver;

    public CommandTask(ScaleHost screenCastSession, CallerInfo caller, Bundle extras, ResultReceiver resultReceiver) {
        this.session = screenCastSession;
        this.extras = extras;
        this.resultReceiver = resultReceiver;
    }

    @Override // unnamed.ScaleTransform
    public final void execute(ControllerInfo readiness) {
        CommandHandler handler = this.session.handler;
        if (this.extras == null) {
            Bundle bundle = Bundle.EMPTY;
        }
        FutureResult result = handler.dispatch(readiness);
        ResultReceiver resultReceiver = this.resultReceiver;
        // With no receiver, the command is still dispatched, but nothing is registered on the
        // result.
        if (resultReceiver != null) {
            // forward the result to the receiver once it is available
            result.whenDone(new DeferredAction(result, resultReceiver, (byte) 12), InlineExecutor.INSTANCE);
        }
    }
}
