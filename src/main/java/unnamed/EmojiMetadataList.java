package unnamed;

import java.nio.ByteBuffer;

/**
 * The root table of the emoji metadata; field 4 is the metadata version.
 */
public final class EmojiMetadataList extends FlatBufferTable {
    public EmojiMetadataList(ByteBuffer buffer) {
        buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        this.buffer = buffer;
        this.position = buffer.position() + buffer.getInt(buffer.position());
        this.vtableStart = this.position - buffer.getInt(this.position);
        this.vtableSize = buffer.getShort(this.vtableStart);
    }
}
