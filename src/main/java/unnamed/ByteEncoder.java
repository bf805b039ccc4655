package unnamed;

public interface ByteEncoder {
    default void reset() {}

    void writeBytes(byte[] bArr, int i, int i2, SampleInfo info, ChunkConsumer consumer);

    default CueProvider encodeToByteString(byte[] bArr, int i, int i2) {
        ListBuilder2 builder = CueWrapper.create();
        writeBytes(bArr, i, i2, SampleInfo.DEFAULT, new SwitchAdapter(builder, (byte) 11));
        return new ByteStringWrapper(builder.build());
    }
}
