/*
 * Encodes a LogEvent by writing its two values through an EncoderContext under named field
 * descriptors. Each descriptor carries a map from the DroppedEventData annotation type to an
 * IntegerTag, giving logSource tag 1 and logEventDropped tag 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEventEncoder implements ValueEncoder {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();
  public static final EncodedField logSource;
  public static final EncodedField logEventDropped;

  static {
    IntegerTag tag1 = new IntegerTag(1);
    // The map is copied into an unmodifiable map, so the descriptor's annotations cannot change
    // after class initialization.
    Map annotations1 = new HashMap();
    annotations1.put(DroppedEventData.class, tag1);
    logSource =
        new EncodedField(
            "logSource", Collections.unmodifiableMap(new HashMap(annotations1)));

    IntegerTag tag2 = new IntegerTag(2);
    Map annotations2 = new HashMap();
    annotations2.put(DroppedEventData.class, tag2);
    logEventDropped =
        new EncodedField(
            "logEventDropped", Collections.unmodifiableMap(new HashMap(annotations2)));
  }

  @Override
  public final void encode(Object object, Object context) throws IOException {
    // The object must be a LogEvent and the context an EncoderContext; any other type throws
    // ClassCastException.
    LogEvent log = (LogEvent) object;
    EncoderContext enc = (EncoderContext) context;
    // Fields are added in tag order, source before dropped count.
    enc.add(logSource, log.logSource);
    enc.add(logEventDropped, log.logEventDropped);
  }
}
