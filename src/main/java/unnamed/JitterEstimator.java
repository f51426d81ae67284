/*
 * Tracks whether timestamps arrive at a steady interval. The first two samples fix a reference
 * gap, and each later gap is checked against it. A 15-slot ring of outlier flags, indexed by
 * sample count, keeps recent verdicts for isStable.
 */
package unnamed;

import java.util.Arrays;

public final class JitterEstimator {
   // Marks which of the last 15 intervals were outliers.
   public final boolean[] outlierWindow;
   public long firstTimestamp;
   public long averageInterval;
   public long validCount;
   public long sumDeltas;
   public long lastTimestamp;
   public int outlierCount;
   public long sampleCount;
   public final int mode;

   public JitterEstimator(int mode) {
      this.mode = mode;
      this.outlierWindow = new boolean[15];
   }

   public final boolean isStable() {
      return this.sampleCount > 15L && this.outlierCount == 0;
   }

   public final void addSample(long timestamp) {
      long count = this.sampleCount;
      boolean[] window = this.outlierWindow;
      if (count == 0L) {
         this.firstTimestamp = timestamp;
      } else if (count == 1L) {
         this.averageInterval = timestamp - this.firstTimestamp;
         this.sumDeltas = this.averageInterval;
         this.validCount = 1L;
      } else {
         long delta = timestamp - this.lastTimestamp;
         int slot = (int)(count % 15L);
         // Example: samples at 0 and 16,000,000 give a reference of 16,000,000. A third sample at
         // 33,500,000 has a gap of 17,500,000, which is off by more than 1,000,000, so slot 2 is
         // flagged and outlierCount becomes 1.
         if (Math.abs(delta - this.averageInterval) <= 1000000L) {
            ++this.validCount;
            this.sumDeltas += delta;
            if (window[slot]) {
               window[slot] = false;
               --this.outlierCount;
            }
         } else if (!window[slot]) {
            window[slot] = true;
            ++this.outlierCount;
         }
      }

      ++this.sampleCount;
      this.lastTimestamp = timestamp;
   }

   /**
    * firstTimestamp and the reference gap are left as they are, since the next two samples
    * overwrite them.
    */
   public final void reset() {
      this.sampleCount = 0L;
      this.validCount = 0L;
      this.sumDeltas = 0L;
      this.outlierCount = 0;
      Arrays.fill(this.outlierWindow, false);
   }
}
