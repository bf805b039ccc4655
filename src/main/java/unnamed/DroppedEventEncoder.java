/*
 * Encodes an EventsDroppedRecord into an EncoderContext as two fields, the dropped count as a long
 * and the reason as a nested object. Both field descriptors are built once when the class loads,
 * and the shared INSTANCE keeps no per-call state.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class DroppedEventEncoder implements ObjectEncoder {
    public static final DroppedEventEncoder INSTANCE = new DroppedEventEncoder();

    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        // Each descriptor carries its numeric tag (1 for the count, 3 for the reason) in an
        // unmodifiable map keyed by FieldTag.class.
        FieldTagImpl countTag = new FieldTagImpl(1);
        HashMap countProperties = new HashMap<>();
        countProperties.put(FieldTag.class, countTag);
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount",
                Collections.unmodifiableMap(new HashMap<>(countProperties)));
        FieldTagImpl reasonTag = new FieldTagImpl(3);
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(FieldTag.class, reasonTag);
        reasonDescriptor = new FieldDescriptor("reason",
                Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void a(Object obj, Object channelContext) throws IOException {
        EventsDroppedRecord droppedEvent = (EventsDroppedRecord) obj;
        EncoderContext encoderContext = (EncoderContext) channelContext;
        encoderContext.addLong(eventsDroppedCountDescriptor, droppedEvent.eventsDroppedCount);
        encoderContext.addObject(reasonDescriptor, droppedEvent.reason);
    }
}
