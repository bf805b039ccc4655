/*
 * Maps between playback time and byte position using a table indexed 0 to 99. Entry i holds the
 * position at i percent of the duration, scaled to the range 0 to 256 of dataSize. Positions
 * between entries are linearly interpolated. Without a table the stream is not seekable, and every
 * seek goes to the start of data after the header.
 */
package unnamed;

/**
 * Seek map для VBR фрагментов.
 */
public final class VbrSeekMap implements SeekMap {

    public final long dataStart;
    public final int headerSize;
    public final int bitrate;
    public final long durationUs;
    public final long dataSize;

    public final long[] seekTable;

    public final long dataEndPosition;

    public VbrSeekMap(long dataStart, int headerSize, long durationUs, long dataSize,
                      long[] seekTable) {
        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        // The bitrate is computed by MathUtil.bitrateOf from the bytes after the header and the
        // duration.
        this.bitrate = MathUtil.bitrateOf(dataSize - headerSize, durationUs);
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 means the size is unknown, and the end position is then -1 as well.
        this.dataEndPosition = dataSize != -1 ? dataStart + dataSize : -1;
    }

    @Override
    public long getDataEndPosition() {
        return dataEndPosition;
    }

    @Override
    public long getDataStartPosition() {
        return dataStart + headerSize;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    /**
     * Takes a byte position and returns a time in microseconds. Example: with dataStart 1000,
     * dataSize 10000 and position 6000, the offset 5000 scales to 128. If the search returns 49,
     * with seekTable[49] at 120 and seekTable[50] at 130, the fraction is 0.8. For a duration of
     * 100000000 us the result is 49000000 + 800000 = 49800000 us.
     */
    @Override
    public long timeToPosition(long position) {
        long positionOffset = position - dataStart;
        // Positions inside or before the header map to time 0, and so does every position when
        // there is no table.
        if (!isSeekable() || positionOffset <= headerSize) {
            return 0;
        }
        double scaledPosition = (positionOffset * 256.0d) / ((double) dataSize);
        int binarySearchFloor = ArrayUtil.binarySearchFloor(seekTable, (long) scaledPosition, true);
        long prevTimeUs = (durationUs * binarySearchFloor) / 100;
        long prevScaledPosition = seekTable[binarySearchFloor];
        int nextIndex = binarySearchFloor + 1;
        long nextTimeUs = (durationUs * nextIndex) / 100;
        long nextScaledPosition;
        // The last entry has no successor, so 256, the scaled end of the data, closes the final
        // interval.
        if (binarySearchFloor == 99) {
            nextScaledPosition = 256;
        } else {
            nextScaledPosition = seekTable[nextIndex];
        }
        double fraction = 0.0d;
        // Equal neighboring entries would divide by zero, so the fraction stays 0 and the earlier
        // time is returned.
        if (prevScaledPosition != nextScaledPosition) {
            fraction = (scaledPosition - prevScaledPosition) / (nextScaledPosition - prevScaledPosition);
        }
        return prevTimeUs + Math.round(fraction * (nextTimeUs - prevTimeUs));
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint seekPoint = new SeekPoint(0, dataStart + headerSize);
            return new SeekPoints(seekPoint, seekPoint);
        }
        // The time is clamped into the range 0 to durationUs first, so the percent stays between 0
        // and 100.
        long clamp = ArrayUtil.clamp(timeUs, 0, durationUs);
        double percent = (((double) clamp) * 100.0d) / ((double) durationUs);
        double d = 0.0d;
        if (percent <= 0.0d) {
            // do nothing
        } else if (percent >= 100) {
            d = 256;
        } else {
            int i = (int) percent;

            double d2 = (double) seekTable[i];
            double d3;
            if (i == 99) {
                d3 = 256.0d;
            } else {
                d3 = (double) seekTable[i + 1];
            }
            // This reverses timeToPosition: 49800000 us out of 100000000 gives a percent of 49.8
            // and i = 49, so d = 120 + 0.8 * 10 = 128. That scales back to byte 5000, which is
            // position 6000.
            d = d2 + (((percent - ((double) i)) * (d3 - d2)));
        }
        // The byte offset is kept between headerSize and dataSize - 1, so a seek never lands
        // inside the header or past the last byte.
        long clamp2 = ArrayUtil.clamp(
                Math.round((d / 256.0d) * ((double) dataSize)), headerSize, dataSize - 1);
        // The same point is returned for both sides, and it carries the clamped time rather than
        // the requested one.
        SeekPoint seekPoint2 = new SeekPoint(clamp, dataStart + clamp2);
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
