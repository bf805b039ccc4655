/*
 * DecoderFactory that ignores both arguments and returns a new ToneDecoder on every call.
 */
package unnamed;

public final class ToneDecoderFactory implements DecoderFactory {
    @Override
    public final Decoder create(DecoderRegistry registry, TypeInfo typeInfo) {
        return new ToneDecoder();
    }
}
