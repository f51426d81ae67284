/*
 * Gathers many small strategy implementations in one final class, alongside a static HTTPS client.
 * performRequest opens an HttpsURLConnection, writes the body for some methods and reads the reply
 * through readStream, unzipping gzip bodies first. It turns transport failures into
 * NetworkException kinds. The mode field is fixed at construction and picks branches in evaluate,
 * getValue and createLoader; the other overrides ignore it. The remaining methods cover codec
 * listing, opening and closing file streams, copying frame bytes, collapsing repeated stack frames
 * and choosing a subtitle decoder by MIME type, with supportsFormat and createDecoder accepting
 * the same MIME set.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.ExoplayerCuesDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.cea.Cea608Decoder;
import com.google.android.exoplayer2.text.cea.Cea708Decoder;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.text.pgs.PgsDecoder;
import com.google.android.exoplayer2.text.ssa.SsaDecoder;
import com.google.android.exoplayer2.text.subrip.SubripDecoder;
import com.google.android.exoplayer2.text.ttml.TtmlDecoder;
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder;
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder;
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;
import com.google.firebase.database.core.view.QueryParams;
import com.helpshift.log.HSLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.slf4j.spi.MDCAdapter;

/**
 * One instance answers many unrelated interfaces; where behavior differs per use it is chosen by
 * mode rather than by subclass, so a new variant needs a new mode value and a matching switch
 * case.
 */
public final class HttpTransport implements MediaCodecListProvider,
    DecoderSource, CodecFilter, ValueEvaluator,
    DigestSource,
    BitmapRecycler,
    StackFilter,
    ValueSupplier,
    HasherFactory,
    MDCAdapter,
    StreamCloser,
    DecoderSupport,
    LoaderSource, MessageDigester, SubtitleDecoderFactory {
    /**
     * Read only by evaluate (20), getValue (15) and createLoader (24); any other value, including
     * 14 from the two-argument constructor, takes each switch's default branch.
     */
    public final int mode;

    public HttpTransport(int i) {
        this.mode = i;
    }

    /**
     * Both arguments are ignored, so the result behaves like new HttpTransport(14).
     */
    public HttpTransport(CallbackState context, FragmentManager manager) {
        this.mode = 14;
    }

    /**
     * Decodes with the platform default charset and appends lines without their terminators, so a
     * body of "a\nb" comes back as "ab"; null input returns null and an empty stream returns an
     * empty string.
     */
    public static String readStream(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            // Closing the buffered reader also closes the wrapped reader and the stream, so
            // callers must not reuse the stream afterwards.
            StringUtils.closeQuietly(bufferedReader);
            StringUtils.closeQuietly(reader);
        }
        return sb.toString();
    }

    /**
     * Returns a response for every HTTP status, reading the error stream for non-2xx codes, and
     * throws only for transport failures, which are mapped to ErrorType kinds below.
     */
    public static HttpResponse2 performRequest(HttpRequest request) {
        OutputStream os = null;
        InputStream is = null;
        InputStream errorStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            // The cast needs an https URL; any other connection type throws ClassCastException,
            // which none of the catches below handle.
            urlConnection = (HttpsURLConnection) new URL((String) request.url).openConnection();
            urlConnection.setRequestMethod(HttpMethods.toRequestMethod(request.method));
            urlConnection.setConnectTimeout(5000);
            // Headers are copied before getOutputStream or getResponseCode connects, since
            // HttpURLConnection rejects request properties once connected.
            for (Map.Entry<String, String> header : ((HashMap<String, String>) request.getHeaders()).entrySet()) {
                urlConnection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only method codes 1 and 3 carry a body; it is written as UTF-8 and the writer is
            // closed before the response code is read.
            if (request.method == 3 || request.method == 1) {
                urlConnection.setDoOutput(true);
                os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(request.getBody());
                writer.flush();
                writer.close();
                os.flush();
            }
            // getResponseCode sends the request if needed and waits for the status line.
            int responseCode = urlConnection.getResponseCode();
            Map<String, List<String>> headers = urlConnection.getHeaderFields();
            String encoding = urlConnection.getContentEncoding();
            // Any code outside 200..299, for example 404 or 500, is logged and returned with the
            // error body, which is null when the connection has no error stream.
            if (responseCode < 200 || responseCode >= 300) {
                String requestMethod = HttpMethods.toLogName(request.method);
                HSLogger.e("HttpTransprt", "Response Error for network request - Url:" + request.url + " \n" + " method:" + requestMethod + " status:" + responseCode + " encoding:" + encoding);
                errorStream = urlConnection.getErrorStream();
                String errorResponse = readStream(errorStream);
                HSLogger.d("HttpTransprt", "Error response: " + errorResponse);
                return new HttpResponse2(responseCode, errorResponse, headers);
            } else {
                is = urlConnection.getInputStream();
                // Only a gzip Content-Encoding is unwrapped; other encodings are read as they
                // arrive.
                if ("gzip".equalsIgnoreCase(encoding)) {
                    is = new GZIPInputStream(is);
                }
                InputStream bis = new BufferedInputStream(is);
                is = bis;
                String response = readStream(bis);
                HSLogger.d("HttpTransprt", "Response Success for network request - Url:" + request.url + " \n" + " method:" + HttpMethods.toLogName(request.method) + " status:" + responseCode + " encoding:" + encoding);
                return new HttpResponse2(responseCode, response, headers);
            }
        } catch (UnknownHostException e) {
            // Catch order matters: UnknownHostException, SocketException and both SSL exceptions
            // are IOException subclasses, so they must come before the generic IOException catch,
            // which takes every other I/O failure.
            throw NetworkException.create(e, ErrorType.UNKNOWN_HOST, "Network error: " + e.getMessage());
        } catch (SocketException | SecurityException e) {
            // SecurityException is unchecked and is mapped to NO_CONNECTION together with socket
            // failures.
            throw NetworkException.create(e, ErrorType.NO_CONNECTION, "Network error: " + e.getMessage());
        } catch (SSLPeerUnverifiedException e) {
            throw NetworkException.create(e, ErrorType.SSL_PEER_UNVERIFIED, "Network error: " + e.getMessage());
        } catch (SSLHandshakeException e) {
            throw NetworkException.create(e, ErrorType.SSL_HANDSHAKE, "Network error: " + e.getMessage());
        } catch (IOException e) {
            throw NetworkException.create(e, ErrorType.GENERIC, "Network error : " + e.getMessage());
        } finally {
            // Runs on success, on error and on exception paths; a disconnect failure is only
            // logged, so it does not replace the returned response or the NetworkException being
            // thrown.
            StringUtils.closeQuietly(is);
            StringUtils.closeQuietly(errorStream);
            StringUtils.closeQuietly(os);
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    HSLogger.e("Network", "Error in finally closing resources", e);
                }
            }
        }
    }

    @Override
    public boolean isSoftwareOnly(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public boolean isSecurePlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Only the secure-playback feature for video/avc is reported as supported; any other
        // feature or type gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public void onReset(Object value) {
    }

    @Override
    public boolean evaluate(Object value) {
        // Mode 20 treats value as a Boolean and negates it; otherwise value must be a Map, and its
        // entry under QueryParams.i decides, so a missing entry gives false.
        switch (mode) {
            case 20:
                return !((boolean) value);
            default:
                TrackOverride defaultTrackOverride = ((Map<?, TrackOverride>) value).get(QueryParams.i);
                return defaultTrackOverride != null && defaultTrackOverride.enabled;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object openFileStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void release() {
    }

    @Override
    public Object getValue() {
        // Mode 15 yields a NoOpHasher; any other mode wraps a fresh SHA-256 MessageDigest on each
        // call, and null comes back only if ErrorThrower.throwWrapped returns without throwing.
        switch (mode) {
            case 15:
                return new NoOpHasher();
            default:
                DigestHasher digestHasher = null;
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    ErrorThrower.throwWrapped(e);
                }
                return digestHasher;
        }
    }

    @Override
    public void recycleBitmap(ImageKey key, Bitmap bitmap) {
    }

    @Override
    public StreamLoader createLoader(LoaderRegistry factories) {
        // Mode 24 builds a loader from Uri to AssetFileDescriptor; every other mode builds one
        // from Uri to InputStream, both through the given registry.
        switch (mode) {
            case 24:
                return new UriStreamLoader(factories.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new UriStreamLoader(factories.build(Uri.class, InputStream.class), 0);
        }
    }

    @Override
    public ChildNode copyBuffer(ChildNode resource, BufferOptions options) {
        // Takes the frame data held by the resource so it can be placed in a standalone array for
        // the wrapper.
        ByteBuffer byteBuffer = ((ByteSource) resource.get()).state.frameLoader.decoder.data.asReadOnlyBuffer();
        AtomicReference bufferRef = BufferPool.bufferRef;
        ByteCursor byteCursor;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byteCursor = new ByteCursor(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            byteCursor = null;
        }
        byte[] data;
        // A cursor spanning the whole backing array, with offset 0 and a limit equal to the array
        // length, lets that array be reused without copying.
        if (byteCursor != null && byteCursor.offset == 0 && byteCursor.limit == ((byte[]) byteCursor.array).length) {
            data = byteBuffer.array();
        } else {
            // Otherwise the bytes from position 0 up to the limit are copied, so a 10-byte limit
            // gives a 10-byte array whatever the source's current position.
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            data = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(data);
        }
        return new ByteBufferWrapper(data);
    }

    @Override
    public boolean isSupported(String mimeType, String codecType) {
        return false;
    }

    // Drops repeated runs of frames once a run has been repeated ten times in a row.
    @Override
    public StackTraceElement[] collapseStackTrace(StackTraceElement[] stackTraceElements) {
        // Maps each frame to the latest index where it was seen; a frame earlier at index p starts
        // a candidate run of length index - p, which counts as repeated only if the next run of
        // that length matches frames p..index-1.
        HashMap hashMap = new HashMap();
        StackTraceElement[] collapsed = new StackTraceElement[stackTraceElements.length];
        int size = 0;
        int repeatCount = 1;
        int next;
        for (int index = 0; index < stackTraceElements.length; index = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElements[index];
            Integer previousIndex = (Integer) hashMap.get(stackTraceElement);
            boolean repeated = false;
            if (previousIndex != null) {
                int start = previousIndex;
                int length = index - start;
                // A run that would reach past the end of the trace is not checked, and the frame
                // is kept as a single element.
                if (index + length <= stackTraceElements.length) {
                    repeated = true;
                    for (int offset = 0; offset < length; offset++) {
                        if (!stackTraceElements[start + offset].equals(stackTraceElements[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int length = index - previousIndex.intValue();
                // repeatCount starts at 1 for the first copy, so at most nine repeats follow it;
                // for A,B repeated twelve times (24 frames) the result keeps ten pairs, 20 frames,
                // and skips the last two runs.
                if (repeatCount < 10) {
                    System.arraycopy(stackTraceElements, index, collapsed, size, length);
                    size += length;
                    repeatCount++;
                }
                // Jumps past the whole matched run whether or not it was copied; the loop's next +
                // 1 then lands on the frame after it.
                next = (index + length) - 1;
            } else {
                collapsed[size] = stackTraceElements[index];
                size++;
                // A frame that is not part of a repeat resets the count, so only consecutive
                // repeats are capped.
                repeatCount = 1;
                next = index;
            }
            // Only the frame at the loop position is recorded; frames inside a skipped run keep
            // their older indices.
            hashMap.put(stackTraceElement, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(collapsed, 0, result, 0, size);
        // When nothing was dropped, the input array itself is returned rather than the copy.
        return size < stackTraceElements.length ? result : stackTraceElements;
    }

    @Override
    public void closeStream(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Accepts the same twelve MIME types that createDecoder handles, so a type added to one
        // must be added to the other; a null MIME type gives false.
        String str = format.sampleMimeType;
        return "text/vtt".equals(str) || "text/x-ssa".equals(str) || "application/ttml+xml".equals(str) || "application/x-mp4-vtt".equals(str) || "application/x-subrip".equals(str) || "application/x-quicktime-tx3g".equals(str) || "application/cea-608".equals(str) || "application/x-mp4-cea-608".equals(str) || "application/cea-708".equals(str) || "application/dvbsubs".equals(str) || "application/pgs".equals(str) || "text/x-exoplayer-cues".equals(str);
    }

    @Override
    public SubtitleDecoder createDecoder(Format format) {
        String str = format.sampleMimeType;
        // A null or unmatched MIME type falls through to the IllegalArgumentException below.
        if (str != null) {
            switch (str) {
                case "text/vtt":
                    return new WebvttDecoder();
                case "text/x-ssa":
                    // The SSA, TX3G, CEA-708 and DVB decoders read their setup from
                    // format.initializationData; CEA-708 also takes format.accessibilityChannel.
                    return new SsaDecoder(format.initializationData);
                case "application/x-mp4-vtt":
                    return new Mp4WebvttDecoder();
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(format.initializationData);
                case "application/cea-608":
                case "application/x-mp4-cea-608":
                    // Both CEA-608 MIME types share one decoder, which is passed the exact type
                    // and the accessibility channel.
                    return new Cea608Decoder(str, format.accessibilityChannel, 16000L);
                case "application/cea-708":
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                case "application/dvbsubs":
                    return new DvbDecoder(format.initializationData);
                case "application/pgs":
                    return new PgsDecoder();
                case "text/x-exoplayer-cues":
                    return new ExoplayerCuesDecoder();
                default:
                    break;
            }
        }
        ExceptionThrowers.throwIllegalArgumentMessage(FormatUtils.concat("Attempted to create decoder for unsupported MIME type: ", str));
        // Reached only if the thrower returns normally.
        return null;
    }
}
