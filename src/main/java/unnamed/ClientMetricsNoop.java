/*
 * Encoder singleton whose encode always throws what NetworkHelper.unsupported returns for the
 * given value, whatever the context.
 */
package unnamed;

public final class ClientMetricsNoop implements ObjectEncoder {
    public static final ClientMetricsNoop INSTANCE = new ClientMetricsNoop();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw NetworkHelper.unsupported(value);
    }

}
