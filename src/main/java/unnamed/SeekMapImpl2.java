/*
 * Answers duration and seek queries in one of three ways chosen by the type byte. It can ask
 * several seekers and keep one answer, look up parallel tables held in an eb0, or return one fixed
 * SeekPoints for every time.
 */
package unnamed;

/**
 * type 0 holds a CompositeSeekMap, and type 1 holds an eb0 with offset added to positions. Any
 * other type holds a fixed SeekPoints returned for every time. Only 0 and 1 are seekable.
 */
public class SeekMapImpl2 implements SeekMap {
    // selects which representation the value field holds
    public byte type;
    public final Object value;
    public final long offset;

    /**
     * durationUs is always stored in offset, so for type 1 it must carry the amount added to
     * positions rather than a duration.
     */
    public SeekMapImpl2(byte type, long durationUs, Object value) {
        this.type = type;
        this.value = value;
        this.offset = durationUs;
    }

    public SeekMapImpl2(long durationUs) {
        this(durationUs, 0);
    }

    public SeekMapImpl2(long durationUs, long position) {
        this.type = 2;
        this.offset = durationUs;
        // The same point fills both halves. Position 0 uses the shared SeekPoint.c.
        SeekPoint seekPoint = position == 0 ? SeekPoint.c : new SeekPoint(0, position);
        this.value = new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return switch (type) {
            case 0, 1 -> true;
            default -> false;
        };
    }

    @Override
    public final long getDurationUs() {
        return switch (type) {
            case 0 -> offset;
            case 1 -> ((eb0) value).b();
            default -> offset;
        };
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        switch (type) {
            case 0: {
                CompositeSeekMap composite = ((CompositeSeekMap) value);
                // Every seeker gets the same time, and the answer whose first point has the
                // smallest b wins; on a tie the earlier seeker's answer stays.
                SeekPoints result = composite.seekers[0].findSeekPoints(timeUs);
                for (int i = 1; i < composite.seekers.length; i++) {
                    SeekPoints otherResult = composite.seekers[i].findSeekPoints(timeUs);
                    if (otherResult.a.b < result.a.b) {
                        result = otherResult;
                    }
                }
                return result;
            }
            case 1: {
                eb0 metadata = (eb0) value;
                // getClass() makes a null k fail here with a NullPointerException before the
                // tables are read.
                metadata.k.getClass();
                ChunkOffsets chunkOffsets = metadata.k;
                long[] sampleIndices = (long[]) chunkOffsets.first;
                long[] positions = (long[]) chunkOffsets.second;
                // The time is multiplied by e, divided by 1000000 and clamped to [0, j - 1], so e
                // 1000 and 2500000 us give 2500. An index of -1 falls back to time 0 at position
                // 0.
                int index = ArrayUtil.floorIndex(sampleIndices,
                        ArrayUtil.clamp(metadata.e * timeUs / 1000000L, 0L, metadata.j - 1L), false);
                long sampleIndex;
                long position;
                if (index == -1) {
                    sampleIndex = 0L;
                    position = 0L;
                } else {
                    sampleIndex = sampleIndices[index];
                    position = positions[index];
                }
                long seekTimeUs = sampleIndex * 1000000L / metadata.e;
                long baseOffset = this.offset;
                SeekPoint seekPoint = new SeekPoint(seekTimeUs, position + baseOffset);
                // An exact time match or the last entry returns one point twice. Otherwise the
                // next entry, converted with the same scale and offset, becomes the second point.
                return seekTimeUs == timeUs || index == sampleIndices.length - 1 ? new SeekPoints(seekPoint, seekPoint) : new SeekPoints(seekPoint, new SeekPoint(sampleIndices[index + 1] * 1000000L / metadata.e, baseOffset + positions[index + 1]));
            }
            default:
                return (SeekPoints) value;
        }
    }
}
