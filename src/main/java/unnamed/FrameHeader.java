/*
 * Parses header flags from a bitstream. The constructor copies the buffer's remaining bytes
 * through a read-only view, then reads fields in a fixed order with a BitReader. Each field's
 * position depends on every earlier read, skip and alignment, so changing one width or condition
 * shifts all the fields after it. The results go into final fields, and the reader is discarded.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads header flags from the bitstream of a {@link RawFrame}.
 */
public final class FrameHeader {
    public final boolean hasLevelInfo;
    public final boolean isStill;
    public final boolean lowDelay;
    public final int depth;
    public final boolean allowsSubframes;
    public final int profile;
    public final boolean hasFlagBit;
    public final boolean usesTools;

    public FrameHeader(RawFrame raw) {
        byte kind = raw.kind;
        ByteBuffer buffer = raw.buffer;
        // Only raw frames whose kind is 1 pass this argument check.
        ArrayChecks.checkArgument(kind == 1);
        final int remaining = buffer.remaining();
        final byte[] byteArray = new byte[remaining];
        // Reading through the read-only view advances only the view, so the caller's buffer
        // position is left unchanged.
        final ByteBuffer updatedBuffer = buffer.asReadOnlyBuffer();
        updatedBuffer.get(byteArray);
        BitReader header = new BitReader(remaining, byteArray);
        this.profile = header.readBits(3);
        header.byteAlign();
        this.hasLevelInfo = header.readBit();
        // With level info set, the long block below is replaced by five bits, and hasFlagBit and
        // usesTools stay false.
        if (hasLevelInfo) {
            header.readBits(5);
            hasFlagBit = false;
            usesTools = false;
        } else {
            boolean isSubLayer = header.readBit();
            if (isSubLayer) {
                header.skipBits(64);
                boolean bitA = header.readBit();
                if (bitA) {
                    // Counts zero bits up to and including the first 1. For example, bits 0001
                    // give count 3, and then 3 more bits are skipped. A count of 32 or more skips
                    // nothing further.
                    int count = 0;
                    while (!header.readBit()) {
                        count += 1;
                    }
                    if (count < 32) {
                        header.skipBits(count);
                    }
                }
                this.hasFlagBit = header.readBit();
                if (this.hasFlagBit) {
                    header.skipBits(47);
                }
            } else {
                this.hasFlagBit = false;
            }

            this.usesTools = header.readBit();
            int max = header.readBits(5);
            // Runs max + 1 times, so a 5-bit value of 0 still reads one entry. Entry 0 reads one
            // more bit when its 5-bit value exceeds 7, while later entries align to a byte
            // instead.
            for (int i = 0; i <= max; i++) {
                header.skipBits(12);
                if (i == 0) {
                    if (header.readBits(5) > 7) {
                        header.readBit();
                    }
                } else if (header.readBits(5) > 7) {
                    header.byteAlign();
                }

                if (this.hasFlagBit) {
                    header.byteAlign();
                }

                if (this.usesTools && header.readBit()) {
                    if (i == 0) {
                        header.readBits(4);
                    } else {
                        header.skipBits(4);
                    }
                }
            }
        }
        // w and h are each a 4-bit value plus one, so 1 to 16, and that many bits are skipped for
        // each.
        int w = header.readBits(4) + 1;
        int h = header.readBits(4) + 1;
        header.skipBits(w);
        header.skipBits(h);
        boolean extraFlag = false;
        if (!this.hasLevelInfo) {
            extraFlag = header.readBit();
            this.isStill = extraFlag;
        } else {
            this.isStill = false;
        }
        if (extraFlag) {
            header.skipBits(4);
            int skipped = 3;
            header.skipBits(skipped);
        }
        header.skipBits(3);
        // With level info, lowDelay and allowsSubframes are true and depth is 0, and no further
        // bits are read for them.
        if (this.hasLevelInfo) {
            this.lowDelay = true;
            this.depth = 0;
            this.allowsSubframes = true;
        } else {
            header.skipBits(4);
            boolean dpbOutputDelay = header.readBit();
            if (dpbOutputDelay) {
                header.skipBits(2);
            }
            boolean bitg;
            bitg = header.readBit();
            if (bitg) {
                this.lowDelay = true;
            } else {
                boolean bitf;
                bitf = header.readBit();
                this.lowDelay = bitf;
            }
            if (this.lowDelay) {
                boolean subframesEnabled;
                subframesEnabled = header.readBit();
                if (subframesEnabled) {
                    this.allowsSubframes = true;
                } else {
                    subframesEnabled = header.readBit();
                    this.allowsSubframes = subframesEnabled;
                }
            } else {
                this.allowsSubframes = true;
            }
            if (dpbOutputDelay) {
                // depth is a 3-bit value plus one, so 1 to 8, when that flag was set, and 0
                // otherwise.
                this.depth = header.readBits(3) + 1;
            } else {
                this.depth = 0;
            }
        }

        header.skipBits(3);
        boolean bite = header.readBit();
        boolean bitd;
        if (this.profile == 2 && bite) {
            boolean bitDd = header.readBit();
            bitd = bitDd;
        } else {
            bitd = false;
        }
        boolean bitc;
        if (this.profile != 1) {
            boolean bitTemp = header.readBit();
            bitc = bitTemp;
        } else {
            bitc = false;
        }
        boolean bitA;
        bitA = header.readBit();
        byte c1;
        byte b1;
        byte a1;
        // The three bytes are read only when the flag is set; otherwise all three are 0.
        if (bitA) {
            int aTemp = header.readBits(8);
            a1 = (byte) aTemp;
            int bTemp = header.readBits(8);
            b1 = (byte) bTemp;
            int cTemp = header.readBits(8);
            c1 = (byte) cTemp;
        } else {
            a1 = 0;
            b1 = 0;
            c1 = 0;
        }
        if (bitc) {
            header.byteAlign();
        } else if (a1 != 1 || b1 != 13 || c1 != 0) {
            header.byteAlign();
            boolean inp;
            if (this.profile == 0) {
                inp = true;
            } else if (this.profile == 1) {
                inp = false;
            } else if (bitd) {
                boolean bth = header.readBit();
                if (bth) {
                    boolean btg = header.readBit();
                    inp = btg;
                } else {
                    inp = false;
                }
            } else {
                inp = false;
            }

            if (inp) {
                header.readBits(2);
            }
        }
        // Ends on a byte boundary whichever branch was taken.
        header.byteAlign();
    }

}
