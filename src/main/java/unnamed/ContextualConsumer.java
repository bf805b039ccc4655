/*
 * Holds one load event's request, response, transport, error and trigger flag, and replays them on
 * a ResponseSink when accept is called. The request's source and mediaPeriodId are read at that
 * point, not when the consumer is built.
 */
package unnamed;

import java.io.IOException;

public final class ContextualConsumer implements Consumer {
    public final RequestContext request;
    public final ResponseHolder response;
    public final TransportHolder transport;
    public final IOException error;
    public final boolean trigger;

    public ContextualConsumer(RequestContext request, ResponseHolder response, TransportHolder transport, IOException error, boolean trigger) {
        this.request = request;
        this.response = response;
        this.transport = transport;
        this.error = error;
        this.trigger = trigger;
    }

    /**
     * The argument must be a ResponseSink, and the request's mediaPeriodId must be a u71;
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public final void accept(Object responseSink) {
        ((ResponseSink) responseSink).handle(this.request.source, (u71) this.request.mediaPeriodId, this.response, this.transport, this.error, this.trigger);
    }
}
