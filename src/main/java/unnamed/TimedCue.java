/*
 * Immutable; the cues cover startTimeUs to startTimeUs + durationUs, e.g. 2,000,000 and 500,000
 * give 2.0 s to 2.5 s.
 */
package unnamed;

/** Subtitle cues shown from startTimeUs for durationUs. */
public final class TimedCue {
    public final long startTimeUs;
    public final long durationUs;
    public final HdmiLogger cues;

    public TimedCue(long startTimeUs, long durationUs, HdmiLogger cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
