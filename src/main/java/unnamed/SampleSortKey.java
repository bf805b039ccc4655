package unnamed;

import java.util.function.Function;

/**
 * Orders samples by their timestamp (held in unit), oldest first.
 */
public final class SampleSortKey implements Function<Sample, String> {
    public final byte type;

    public SampleSortKey(byte type) {
        this.type = type;
    }

    @Override
    public String apply(Sample sample) {
        switch (this.type) {
            default:
                return sample.unit;
        }
    }
}
