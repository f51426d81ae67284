/*
 * Stands in as an extractor output sink that refuses every callback: requesting a track, ending
 * tracks and setting a seek map each throw UnsupportedOperationException at once.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * An {@link ExtractorOutput} whose methods cannot be called.
 */
public final class UnsupportedExtractorOutput implements ExtractorOutput {

  @Override
  public TrackOutput track(int id, int type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void endTracks() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    throw new UnsupportedOperationException();
  }
}
