/*
 * Changes the tempo and pitch of interleaved audio frames held in a StretchBuffer. processChunk
 * first time-scales the pendingCount input frames by tempo / pitch, finding a pitch period for
 * each step. Each step either overlap-adds two periods to shorten the audio or repeats one to
 * lengthen it. When frameRatio * pitch is not 1, processChunk then resamples the frames it just
 * wrote by interpolation. The buffer owns the arrays, capacity growth, period search and mixing,
 * while this class keeps the positions, rounding fraction, carry and resampling phases that must
 * survive between calls.
 */
package unnamed;

public final class TimeStretcher
{
    public final StretchBuffer buffer;
    public final int channelCount;
    public final float tempo;
    public final float pitch;
    public final int sampleRate;
    public final float frameRatio;
    public final int searchMin;
    public final int searchMax;
    /**
     * Twice searchMax: at 44100 Hz searchMin is 110, searchMax is 678 and overlap is 1356 frames.
     * The loop in processChunk keeps at least this many input frames ahead of position.
     */
    public final int overlap;
    /**
     * Next free frame index in the output array.
     */
    public int outputPos;
    public int pendingCount;
    /**
     * Rounding remainder of the last computed length, added to the next one so lengths do not
     * drift.
     */
    public double fraction;
    /**
     * Frames still to be copied unchanged before the next period search; the count persists across
     * calls.
     */
    public int carry;
    public int lastPeriod;
    /**
     * Resampling counters of frames consumed and produced in the current cycle; both return to 0
     * when phaseA reaches the reduced old rate.
     */
    public int phaseA;
    public int phaseB;
    /**
     * Frames held in the pitch array awaiting resampling.
     */
    public int outputCount;

    public TimeStretcher(int sampleRate, int channelCount, float tempo, float pitch, int baseRate, boolean useImpl)
    {
        super();

        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.tempo = tempo;
        this.pitch = pitch;
        this.frameRatio = (float)sampleRate / (float)baseRate;
        this.searchMin = sampleRate / 400;
        this.searchMax = sampleRate / 65;
        this.overlap = searchMax << 1;
        this.buffer = useImpl ? new StretchBufferImpl(this) : new ResampleBuffer(this);
    }


    /**
     * Frame f starts at element f * channelCount, so positions and counts are scaled by the
     * channel count before copying.
     */
    public final void copyFrames(int position, int frameCount)
    {
        StretchBuffer buffer = this.buffer;
        buffer.ensureOutputCapacity(frameCount);
        Object input = buffer.inputArray();
        int channels = this.channelCount;
        System.arraycopy(input, position * channels, buffer.outputArray(), this.outputPos * channels, channels * frameCount);
        this.outputPos += frameCount;
    }


    public final void processChunk()
    {
        int startOutputPos = this.outputPos;
        float tempo = this.tempo;
        float pitch = this.pitch;
        double ratio = tempo / pitch;
        float rate = this.frameRatio * pitch;
        int sampleRate = this.sampleRate;
        StretchBuffer buffer = this.buffer;
        int channelCount = this.channelCount;
        // A ratio within about 0.00001 of 1 needs no time scaling, so all pending input passes
        // straight to the output.
        if (!(ratio > 1.0000100135803223) && !(ratio < 0.9999899864196777))
        {
            copyFrames(0, this.pendingCount);
            this.pendingCount = 0;
        }
        else
        {
            int pendingCount = this.pendingCount;
            int overlap = this.overlap;
            // With fewer than overlap frames pending, nothing is consumed and the input waits for
            // more data.
            if (pendingCount >= overlap)
            {
                int position = 0;
                do
                {
                    int carry = this.carry;
                    if (carry > 0)
                    {
                        // Copies owed frames in slices of at most overlap frames, then loops back
                        // to test for more input.
                        int frameCount = Math.min(overlap, carry);
                        copyFrames(position, frameCount);
                        this.carry -= frameCount;
                        position += frameCount;
                    }
                    else
                    {
                        int skip;
                        // Higher rates search a coarser signal first: at 44100 Hz skip is 11, so
                        // the coarse range is 10 to 61.
                        if (sampleRate > 4000)
                        {
                            skip = sampleRate / 4000;
                        }
                        else
                        {
                            skip = 1;
                        }
                        int maxPeriod = this.searchMax;
                        int minPeriod = this.searchMin;
                        int period;
                        if (channelCount == 1 && skip == 1)
                        {
                            period = buffer.findPeriod(position, minPeriod, maxPeriod);
                        }
                        else
                        {
                            buffer.downSample(position, skip);
                            period = buffer.findDownSampledPeriod(minPeriod / skip, maxPeriod / skip);
                            if (skip != 1)
                            {
                                // refine the coarse period around its full-rate position
                                int scaledPeriod = period * skip;
                                // E.g. a coarse period of 20 at skip 11 gives 220, narrowed to
                                // 176..264; each bound is kept only if it stays inside the
                                // original range.
                                int margin = skip << 2;
                                int lowerBound = scaledPeriod - margin;
                                int upperBound = scaledPeriod + margin;
                                if (lowerBound >= minPeriod)
                                {
                                    minPeriod = lowerBound;
                                }
                                if (upperBound <= maxPeriod)
                                {
                                    maxPeriod = upperBound;
                                }
                                if (channelCount == 1)
                                {
                                    period = buffer.findPeriod(position, minPeriod, maxPeriod);
                                }
                                else
                                {
                                    buffer.downSample(position, 1);
                                    period = buffer.findDownSampledPeriod(minPeriod, maxPeriod);
                                }
                            }
                        }
                        int usedPeriod;
                        // The newly found period is still saved in lastPeriod even when the
                        // previous one is used for this step.
                        if (buffer.isPreviousPeriodBetter())
                        {
                            usedPeriod = this.lastPeriod;
                        }
                        else
                        {
                            usedPeriod = period;
                        }
                        buffer.updatePeriodHistory();
                        this.lastPeriod = period;
                        double fraction = this.fraction;
                        // Speeding up: two periods are overlap-added into frameCount frames,
                        // consuming usedPeriod + frameCount input frames.
                        if (ratio > 1.0)
                        {
                            int frameCount;
                            if (ratio >= 2.0)
                            {
                                // At ratio 3 and period 200, 100 frames are written from 300 read,
                                // matching the ratio.
                                double exact = usedPeriod / (ratio - 1.0) + fraction;
                                frameCount = (int) Math.round(exact);
                                this.fraction = exact - frameCount;
                            }
                            else
                            {
                                // Between 1 and 2, one full period is written and carry frames
                                // copied later make up the rest: ratio 1.5 with period 200 gives
                                // carry 200, so 600 frames are read and 400 written.
                                double exact = (2.0 - ratio) * usedPeriod / (ratio - 1.0) + fraction;
                                this.fraction = exact - (this.carry = (int) Math.round(exact));
                                frameCount = usedPeriod;
                            }
                            buffer.ensureOutputCapacity(frameCount);
                            int outputPos = this.outputPos;
                            buffer.overlapAdd(frameCount, this.channelCount, outputPos, position, position + usedPeriod);
                            this.outputPos += frameCount;
                            position = usedPeriod + frameCount + position;
                        }
                        else
                        {
                            // Slowing down: one period is copied unchanged, then frameCount frames
                            // mixing the next period with this one follow, while only frameCount
                            // input frames are consumed.
                            int frameCount;
                            if (ratio < 0.5)
                            {
                                // At ratio 0.25 and period 200 this gives 66.67, rounded to 67
                                // with -0.33 kept in fraction: 67 frames are read and 267 written.
                                double exact = usedPeriod * ratio / (1.0 - ratio) + fraction;
                                frameCount = (int) Math.round(exact);
                                this.fraction = exact - frameCount;
                            }
                            else
                            {
                                // Between 0.5 and 1, ratio 0.75 with period 200 gives carry 400,
                                // so 600 frames are read and 800 written in total.
                                double exact = (2.0 * ratio - 1.0) * usedPeriod / (1.0 - ratio) + fraction;
                                this.fraction = exact - (this.carry = (int) Math.round(exact));
                                frameCount = usedPeriod;
                            }
                            int totalFrames = usedPeriod + frameCount;
                            buffer.ensureOutputCapacity(totalFrames);
                            System.arraycopy(buffer.inputArray(), position * channelCount, buffer.outputArray(), this.outputPos * channelCount, usedPeriod * channelCount);
                            int overlapPos = this.outputPos + usedPeriod;
                            buffer.overlapAdd(frameCount, this.channelCount, overlapPos, usedPeriod + position, position);
                            this.outputPos += totalFrames;
                            position += frameCount;
                        }
                    }
                } while (position + overlap <= pendingCount);
                // Unconsumed input moves to the front of the input array so the next call
                // continues from it.
                int remaining = this.pendingCount - position;
                System.arraycopy(buffer.inputArray(), position * channelCount, buffer.inputArray(), 0, remaining * channelCount);
                this.pendingCount = remaining;
            }
        }
        // Resamples only frames written by this call, and only when the playback rate differs from
        // 1.
        if (rate != 1.0F && this.outputPos != startOutputPos)
        {
            // For rate 2 at 44100 Hz, newRate is 22050, and one halving leaves 11025 against an
            // oldRate of 22050.
            long newRate = (long) (sampleRate / rate);
            long oldRate = sampleRate;
            // reduce both rates by their common factors of two
            for (; newRate != 0L && oldRate != 0L && newRate % 2L == 0L && oldRate % 2L == 0L; newRate /= 2L, oldRate /= 2L) {}
            int frameCount = this.outputPos - startOutputPos;
            buffer.ensurePitchCapacity(frameCount);
            System.arraycopy(buffer.outputArray(), startOutputPos * channelCount, buffer.pitchArray(), this.outputCount * channelCount, frameCount * channelCount);
            // The time-scaled frames now sit in the pitch array and outputPos is rewound, so the
            // resampled frames overwrite them.
            this.outputPos = startOutputPos;
            this.outputCount += frameCount;
            int position = 0;
            int lastPosition;
            while (true)
            {
                lastPosition = this.outputCount - 1;
                // Stops one frame short of the end; that frame is kept for the next call.
                if (position >= lastPosition)
                {
                    break;
                }
                int nextPhaseA;
                long nextPhase;
                long currentPhaseB;
                while (true)
                {
                    nextPhaseA = this.phaseA + 1;
                    nextPhase = nextPhaseA;
                    currentPhaseB = this.phaseB;
                    // Emits output frames while the output count lags the input count; with
                    // oldRate twice newRate, every two input frames yield one output frame.
                    if (nextPhase * newRate <= currentPhaseB * oldRate)
                    {
                        break;
                    }
                    buffer.ensureOutputCapacity(1);
                    buffer.interpolateFrame(position, oldRate, newRate);
                    this.phaseB++;
                    this.outputPos++;
                }
                this.phaseA = nextPhaseA;
                // After oldRate input frames exactly newRate outputs have been made, so both
                // counters reset and the products stay small.
                if (nextPhase == oldRate)
                {
                    this.phaseA = 0;
                    ArrayChecks.checkState(currentPhaseB == newRate);
                    this.phaseB = 0;
                }
                position++;
            }
            // Moves the kept frames to the front of the pitch array.
            if (lastPosition != 0)
            {
                System.arraycopy(buffer.pitchArray(), lastPosition * channelCount, buffer.pitchArray(), 0, (this.outputCount - lastPosition) * channelCount);
                this.outputCount -= lastPosition;
            }
        }
    }
}
