/*
 * Groups TrueHD samples into chunks of up to 16 and reports each chunk to a sample sink as one
 * metadata entry. sniffHeader must first find a matching sync header in the peeked bytes. Until it
 * sets detected, queueSample only checks that samples are contiguous and queues nothing. flush
 * emits a partly filled chunk and resets the count.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdQueue {
    public final byte[] headerBuffer;
    public int chunkLength;
    public long chunkTimeUs;
    public int chunkOffset;
    public int lastSampleEnd;
    public boolean detected;
    public int queuedSamples;

    public TrueHdQueue() {
        // Holds the 10 bytes that sniffHeader peeks.
        headerBuffer = new byte[10];
    }

    public final void flush(SampleSink sink, OutputBuffer cryptoData){
        if(this.queuedSamples>0){
            // Passes the first sample's time and flags, the summed size and the last offset, then
            // resets the sample count to 0.
            sink.sampleMetadata(chunkTimeUs,chunkOffset,chunkLength,lastSampleEnd,cryptoData);
            queuedSamples = 0;
        }
    }

    public final void queueSample(SampleSink sink, long timeUs, int flags, int size, int offset, OutputBuffer cryptoData) {
        boolean contiguous = false;
        // contiguous is true when lastSampleEnd is at most size + offset; for example, an end of
        // 100 passes with size 40 at offset 60.
        if (lastSampleEnd <= (size + offset)) {
            contiguous = true;
        }
        ArrayChecks.checkState("TrueHD chunk samples must be contiguous in the sample queue.", contiguous);
        if (detected) {
            int count = queuedSamples;
            queuedSamples = count + 1;
            // The first sample of a chunk sets its time and flags and zeroes the length; later
            // samples only add their size.
            if (count == 0) {
                chunkTimeUs = timeUs;
                chunkOffset = flags;
                chunkLength = 0;
            }
            chunkLength += size;
            lastSampleEnd = offset;
            // At the 16th sample the chunk is emitted, and flush resets the count.
            if (queuedSamples >= 16) {
                flush(sink, cryptoData);
            }
        }
    }

    public final void sniffHeader(ExtractorInput input) throws IOException {
        if (!detected) {
            byte[] header = headerBuffer;
            input.peekFully(header, 0, 10);
            // Resetting the peek position leaves the input where it was, so later reads start at
            // the header again.
            input.resetPeekPosition();
            int syncSamples = 0;
            // Bytes 4 to 7 must match a fixed pattern in which the low bit of byte 7 is free; a
            // set low bit moves the rate field from byte 8 to byte 9.
            if (!(header[4] != -8 || header[5] != 114 || header[6] != 111 || (header[7] & 254) != 186)) {
                int rateIndex;
                if ((header[7] & 255) == 187) {
                    rateIndex = 1;
                } else {
                    rateIndex = 0;
                }
                if (rateIndex != 0) {
                    rateIndex = 9;
                } else {
                    rateIndex = 8;
                }
                // Bits 4 to 6 of that byte shift 40, so a value of 3 gives 40 << 3 = 320. A match
                // therefore always yields a nonzero value, and detected, once set, is never
                // cleared.
                syncSamples = 40 << ((header[rateIndex] >> 4) & 7);
            }
            if (syncSamples != 0 && !detected) {
                detected = true;
            }
        }
    }
}
