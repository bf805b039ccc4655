package unnamed;

import java.nio.ByteBuffer;

/**
 * A table inside a flat buffer: fields are found through the table's vtable.
 */
public class FlatBufferTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** The offset of field vtableOffset inside the table, or 0 when the table lacks it. */
    public final int fieldOffset(int vtableOffset) {
        if (vtableOffset < this.vtableSize) {
            return ((ByteBuffer) this.buffer).getShort(this.vtableStart + vtableOffset);
        }
        return 0;
    }
}
