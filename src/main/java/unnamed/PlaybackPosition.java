/*
 * Converts a frame count into microseconds using a FrameHeader's samples per frame and sample
 * rate, or returns -9223372036854775807 when it cannot.
 */
package unnamed;

public final class PlaybackPosition {
   public Object timeline;
   public int firstOffset, secondOffset;
   public long position;

   public final long getTimeUs() {
      long samples = this.position;
      if (samples == -1L || samples == 0x0) {
         return -9223372036854775807L;
      }
      FrameHeader input = (FrameHeader) this.timeline;
      samples *= input.samplesPerFrame;
      int first = this.firstOffset;
      // 0xFFFFFFFF is -1, so both offsets must be set before their sum is subtracted: 10 frames of
      // 1152 samples minus 576 and 0 leaves 10944, and 10943 is passed on.
      if (first != 0xFFFFFFFF) {
         int second = this.secondOffset;
         if (second != 0xFFFFFFFF) {
            samples -= (long) (first + second);
         }
      }
      return samples > 0x0 ? TimeUtil.samplesToDurationUs(input.sampleRate, samples - 0x1L) : -9223372036854775807L;
   }
}
