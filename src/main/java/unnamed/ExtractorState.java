/*
 * Holds parsing state for reading stream timestamps, plus helpers that read a big-endian int and a
 * clock reference from raw bytes. Both kinds set up the same fields, with all times unset.
 * resetReader empties the buffer, marks the header as read and rewinds the input's peek position
 * to 0.
 */
package unnamed;

public final class ExtractorState {
    public final byte kind;
    public final ParsableByteArray buffer;

    public final TimestampAdjuster timestampAdjuster;
    public long startTimeUs, endTimeUs, durationUs;

    public boolean headerRead;
    public boolean syncFound, finished;

    public ExtractorState(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                timestampAdjuster = new TimestampAdjuster(0L);
                startTimeUs = endTimeUs = durationUs = -9223372036854775807L;
                buffer = new ParsableByteArray();
                break;
            }
            default: {
                timestampAdjuster = new TimestampAdjuster(0L);
                startTimeUs = endTimeUs = durationUs = -9223372036854775807L;
                buffer = new ParsableByteArray();
            }
        }
    }

    public final void resetReader(ExtractorInput input) {
        switch (this.kind) {
            case 0: {
                byte[] data = ArrayUtil.EMPTY_BYTE_ARRAY;
                buffer.reset(data.length, data);
                this.headerRead = true;
                input.peekPosition = 0;
                break;
            }
            default: {
                byte[] data = ArrayUtil.EMPTY_BYTE_ARRAY;
                buffer.reset(data.length, data);
                this.headerRead = true;
                input.peekPosition = 0;
            }
        }
    }

    /**
     * Reads four bytes from start as a big-endian int; for example, 00 00 01 BA gives 442. The
     * caller must make sure that start + 3 is in range.
     */
    public static int readIntBigEndian(int start, byte[] data) {
        return (data[start] & 255) << 24
            | (data[start + 1] & 255) << 16
            | (data[start + 2] & 255) << 8
            | (data[start + 3] & 255);
    }

    /**
     * Peeks at nine bytes without consuming them: the position is restored after the read, so the
     * caller's offset is unchanged.
     */
    public static long readScrTimestamp(ParsableByteArray data) {
        int position = data.position;
        if (data.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrHeader = new byte[9];
        data.readBytes(scrHeader, 0, scrHeader.length);
        data.setPosition(position);
        // Each masked test checks fixed marker bits in the header. Any mismatch returns the unset
        // time, just as having fewer than nine bytes does.
        if ((scrHeader[0] & 196) != 68
            || (scrHeader[2] & 4) != 4
            || (scrHeader[4] & 4) != 4
            || (scrHeader[5] & 1) != 1
            || (scrHeader[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        // Builds a 33-bit value from bit fields in bytes 0 to 4, skipping the marker bits. Bits 3
        // to 5 of byte 0 become bits 30 to 32, and the high five bits of byte 4 become bits 0 to
        // 4.
        long scr =
            ((scrHeader[0] & 0x38L) >> 3) << 30
                | (scrHeader[0] & 0x03L) << 28
                | (scrHeader[1] & 0xFFL) << 20
                | ((scrHeader[2] & 0xF8L) >> 3) << 15
                | (scrHeader[2] & 0x03L) << 13
                | (scrHeader[3] & 0xFFL) << 5
                | (scrHeader[4] & 0xF8L) >> 3;
        return scr;
    }

}
