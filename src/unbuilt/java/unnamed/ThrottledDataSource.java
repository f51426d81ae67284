/*
 * Strips in-band metadata blocks from an upstream stream that places one after every
 * bytesPerMetadataChunk payload bytes, returning only payload from read and passing non-empty
 * metadata to the listener. bytesUntilMetadata counts the payload left before the next block: read
 * consumes a block when it reaches zero and caps each payload read at its value. open and close
 * throw, so the upstream is opened and closed by whoever owns it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ThrottledDataSource implements DataSource {

   public final DataSource upstream;
   public final int bytesPerMetadataChunk;
   public final IcyMetadataListener metadataListener;

   public final byte[] singleByteBuffer;
   /**
    * Reads are capped at this value, so it reaches zero exactly at a block boundary.
    */
   public int bytesUntilMetadata;

   public ThrottledDataSource(DataSource upstream, int bytesPerMetadataChunk, IcyMetadataListener metadataListener) {
      Assertions.checkArgument(bytesPerMetadataChunk > 0);
      this.upstream = upstream;
      this.bytesPerMetadataChunk = bytesPerMetadataChunk;
      this.metadataListener = metadataListener;

      singleByteBuffer = new byte[1];
      bytesUntilMetadata = bytesPerMetadataChunk;
   }

   @Override
   public void addTransferListener(TransferListener transferListener) {
      Assertions.checkNotNull(transferListener);
      upstream.addTransferListener(transferListener);
   }

   @Override
   public long open(DataSpec dataSpec) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int read(byte[] buffer, int offset, int readLength) throws IOException {
      if (bytesUntilMetadata == 0) {
         // End of input while reading the length byte or the block returns before the counter is
         // reset, so bytesUntilMetadata stays 0 and the next call reads a length byte again.
         if (upstream.read(singleByteBuffer, 0, 1) == -1) {
            return C.RESULT_END_OF_INPUT;
         }
         // The length byte counts metadata in blocks of 16 bytes
         int metadataLength = (singleByteBuffer[0] & 0xFF) << 4;
         if (metadataLength != 0) {
            byte[] metadataBuffer = new byte[metadataLength];
            int bytesRead = 0;
            while (bytesRead < metadataLength) {
               int readResult = upstream.read(metadataBuffer, bytesRead, metadataLength - bytesRead);
               if (readResult == -1) {
                  return C.RESULT_END_OF_INPUT;
               }
               bytesRead += readResult;
            }

            // Strip trailing zero padding
            while (metadataLength > 0 && metadataBuffer[metadataLength - 1] == 0) {
               metadataLength--;
            }

            if (metadataLength > 0) {
               ParsableByteArray parsableMetadata = new ParsableByteArray(metadataBuffer, metadataLength);
               metadataListener.onIcyMetadata(parsableMetadata);
            }
         }

         bytesUntilMetadata = bytesPerMetadataChunk;
      }

      // With 16000 bytes left and readLength 20000, at most 16000 are requested, so the following
      // call starts at the metadata length byte.
      int readResult = upstream.read(buffer, offset, Math.min(bytesUntilMetadata, readLength));
      if (readResult != C.RESULT_END_OF_INPUT) {
         bytesUntilMetadata -= readResult;
      }
      return readResult;
   }

   @Override
   public Uri getUri() {
      return upstream.getUri();
   }

   @Override
   public Map<String, List<String>> getResponseHeaders() {
      return upstream.getResponseHeaders();
   }

   @Override
   public void close() {
      throw new UnsupportedOperationException();
   }
}
