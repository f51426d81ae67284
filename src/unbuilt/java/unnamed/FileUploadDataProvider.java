/*
 * Feeds a request body to the Chromium network stack from a FileChannel that a ChannelSource
 * supplies on first use. getLength, read and rewind all go through openChannel, so they share one
 * channel and one file position. read fills the sink's buffer from the channel and then reports
 * success, and rewind seeks back to 0. close releases the channel only if it was ever opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadDataProvider extends UploadDataProvider {

    public final ChannelSource source;
    public final Object lock = new Object();
    public volatile FileChannel channel;

    public FileUploadDataProvider(ChannelSource source) {
        this.source = source;
    }

    @Override
    public long getLength() throws IOException {
        return openChannel().size();
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            final FileChannel fileChannel = openChannel();
            // Keeps reading while a read returns 0 bytes; a positive count ends the loop, and so
            // does -1 at end of file.
            for (int bytesRead = 0; bytesRead == 0; ) {
                bytesRead += fileChannel.read(byteBuffer);
                if (bytesRead == -1) {
                    break;
                }
            }
            uploadDataSink.onReadSucceeded(false);
        } else {
            io.bidmachine.media3.extractor.ts.d0.m("Cronet passed a buffer with no bytes remaining");
        }
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        openChannel().position(0);
        uploadDataSink.onRewindSucceeded();
    }

    @Override
    public void close() throws IOException {
        final FileChannel innerChannel = channel;
        if (innerChannel != null) {
            innerChannel.close();
        }
    }

    /**
     * Double-checked locking on the volatile field means the source is asked for a channel at most
     * once, even under concurrent calls.
     */
    public FileChannel openChannel() throws IOException {
        if (channel == null) {
            synchronized (lock) {
                if (channel == null) {
                    channel = source.getChannel();
                }
            }
        }
        return channel;
    }
}
