/*
 * Hands out byte arrays and reuses returned ones. Both methods synchronize on the pool, so threads
 * can share it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reuses read buffers.
 */
public final class ByteArrayPool {
    public final byte type;
    public final ArrayList<byte[]> buffers = new ArrayList<>();

    public ByteArrayPool(byte type) {
        this.type = type;
    }

    /**
     * First fit: the first pooled buffer at least length long is removed and returned, so it may
     * be longer than asked. With none, an array of exactly length is made.
     */
    public final synchronized byte[] getBuf(int length) {
        for (int i = 0; i < this.buffers.size(); i++) {
            byte[] buffer = this.buffers.get(i);
            if (buffer.length >= length) {
                return this.buffers.remove(i);
            }
        }
        return new byte[length];
    }

    public final synchronized void returnBuf(byte[] buffer) {
        this.buffers.add(buffer);
    }
}
