/*
 * Encodes a byte range by running writeBytes with default sample info into a list builder through
 * an adapter, then wrapping the built result.
 */
package unnamed;

public interface ByteEncoder {
    default void reset() {}

    void writeBytes(byte[] data, int offset, int length, SampleInfo info, ChunkConsumer consumer);

    default CueProvider encodeToByteString(byte[] data, int offset, int length) {
        ListBuilder2 builder = CueWrapper.create();
        writeBytes(data, offset, length, SampleInfo.DEFAULT, new SwitchAdapter(builder, (byte) 11));
        return new ByteStringWrapper(builder.build());
    }
}
