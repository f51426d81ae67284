/*
 * Static byte and string helpers: shared byte constants for CRLF and two dashes, quoting of a
 * value in double quotes with backslash escapes, and a UTF-8 byte counter and writer. The counter
 * and writer use the same per-char thresholds, so a length computed ahead of time matches the
 * bytes written later.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class MultipartUtils {
    public static final byte[] CRLF;
    public static final byte[] TWO_DASHES;

    static {
        Charset charset = Charsets.UTF_8;
        CRLF = "\r\n".getBytes(charset);
        TWO_DASHES = "--".getBytes(charset);
    }

    // Appends the string in double quotes, escaping quotes, backslashes and carriage returns
    public static final void appendQuotedString(String str, StringBuilder sb) {
        sb.append('\"');
        int copyIndex = 0;
        int scanIndex = 0;
        while (true) {
            // If the scan reaches the end without finding a character to escape, the string is
            // appended unchanged in one call.
            if (scanIndex >= str.length()) {
                sb.append(str);
                break;
            }
            char scanned = str.charAt(scanIndex);
            if (scanned != '\"' && scanned != '\\' && scanned != '\r') {
                scanIndex++;
                continue;
            }
            // Once any escapable character is seen, copying restarts from index 0 because
            // copyIndex never moved, and each quote, backslash or carriage return gets a backslash
            // in front; input a"b becomes "a\"b" with the surrounding quotes. A carriage return
            // stays a raw character after its backslash.
            while (copyIndex < str.length()) {
                char c = str.charAt(copyIndex);
                if (c == '\"' || c == '\\' || c == '\r') {
                    sb.append('\\');
                }
                sb.append(c);
                copyIndex++;
            }
            break;
        }
        sb.append('\"');
    }

    /**
     * Counts bytes with the same three thresholds writeUtf8 uses, so both agree for any string;
     * every char above 2047 counts as three bytes.
     */
    public static final int utf8Length(String str) {
        int byteCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            byteCount += c <= 127 ? 1 : c <= 2047 ? 2 : 3;
        }
        return byteCount;
    }

    public static final void writeUtf8(OutputStream outputStream, String str) throws IOException {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c <= 127) {
                outputStream.write(c);
            } else if (c <= 2047) {
                // Two-byte form: the bits above the low six get the 110 prefix (192), and the low
                // six bits (mask '?' is 63) get the 10 prefix; for 'é' (233) this writes 195 then
                // 169.
                outputStream.write((c >> 6) | 192);
                outputStream.write((c & '?') | 128);
            } else {
                // Three-byte form: shift by 12 ('\f' is 12) with prefix 224, then the middle and
                // low six-bit groups, each with prefix 128.
                outputStream.write((c >> '\f') | 224);
                outputStream.write(((c >> 6) & 63) | 128);
                outputStream.write((c & '?') | 128);
            }
        }
    }
}
