/*
 * Steps through a chunk offset table one chunk per call to advance and keeps a samples-per-chunk
 * value taken from a sample-to-chunk table. Each offset is read in long or int form depending on
 * offsetsAreLongs. The constructor reads the chunk count into length and the entry count into
 * remainingChanges, and rejects data whose first entry is not 1.
 */
package unnamed;

public final class ChunkSampleIterator {
    public final boolean offsetsAreLongs;
    public final ParsableByteArray sampleToChunk;
    public final ParsableByteArray chunkOffsets;
    public final int length;
    public long offset;
    public int samplesPerChunk;
    public int remainingChanges;

    public int sampleIndex;
    public int nextChangeIndex;

    public ChunkSampleIterator(ParsableByteArray stsc, ParsableByteArray stco, boolean offsetsAreLongs) throws MalformedDataException {
        sampleToChunk = stsc;
        chunkOffsets = stco;
        this.offsetsAreLongs = offsetsAreLongs;
        stco.N(12);
        this.length = stco.E();
        stsc.N(12);
        this.remainingChanges = stsc.E();
        Checks.checkState("first_chunk must be 1", stsc.m() == 1);
        // Starting at -1 makes the first advance land on index 0. That equals the initial
        // nextChangeIndex of 0, so the first samples-per-chunk value is loaded.
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        // Returns false once every chunk has been visited, so length chunks give exactly length
        // true results.
        if (i == this.length) {
            return false;
        }
        this.offset = this.offsetsAreLongs ? this.chunkOffsets.G() : this.chunkOffsets.C();
        if (this.sampleIndex == this.nextChangeIndex) {
            ParsableByteArray parsableByteArray = this.sampleToChunk;
            this.samplesPerChunk = parsableByteArray.E();
            parsableByteArray.O(4);
            int remainingChanges = this.remainingChanges - 1;
            this.remainingChanges = remainingChanges;
            // The next entry's first chunk is 1-based and is converted to a 0-based index, so a
            // value of 5 makes index 4 the next change. With no entries left, -1 is never matched
            // again.
            this.nextChangeIndex = remainingChanges > 0 ? parsableByteArray.E() - 1 : -1;
        }
        return true;
    }

}
