package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class MultipartUtils {
    /**
     * UTF-8 bytes for the line break and the boundary prefix, one byte per char.
     */
    public static final byte[] CRLF;
    public static final byte[] TWO_DASHES;

    static {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = "\r\n".getBytes(charset);
        CRLF = bytes;
        byte[] bytes2 = "--".getBytes(charset);
        TWO_DASHES = bytes2;
    }

    // Appends the string in double quotes, escaping quotes, backslashes and carriage returns
    public static final void appendQuotedString(String str, StringBuilder sb) {
        sb.append('\"');
        int i = 0;
        int i2 = 0;
        // This first pass only scans. If nothing needs escaping, the string is appended whole.
        // Otherwise the inner loop copies it from index 0 with escapes. Example: a"b gives "a\"b".
        while (true) {
            if (i2 >= str.length()) {
                sb.append(str);
                break;
            }
            char charAt = str.charAt(i2);
            if (charAt != '\"' && charAt != '\\' && charAt != '\r') {
                i2++;
                continue;
            }
            while (i < str.length()) {
                char charAt2 = str.charAt(i);
                if (charAt2 == '\"' || charAt2 == '\\' || charAt2 == '\r') {
                    sb.append('\\');
                }
                sb.append(charAt2);
                i++;
            }
            break;
        }
        sb.append('\"');
    }

    /**
     * Counts the bytes writeUtf8 emits, with the same per-char limits: up to 127 is 1 byte, up to
     * 2047 is 2, above that 3. Example: "é" (233) gives 2.
     */
    public static final int utf8Length(String str) {
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            i += charAt <= 127 ? 1 : charAt <= 2047 ? 2 : 3;
        }
        return i;
    }

    public static final void writeUtf8(OutputStream outputStream, String str) throws IOException {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt <= 127) {
                outputStream.write(charAt);
            } else if (charAt <= 2047) {
                // Example: 'é' (0xE9) gives 0xC3 and then 0xA9. The char '?' is 63 and '\f' is 12.
                outputStream.write((charAt >> 6) | 192);
                outputStream.write((charAt & '?') | 128);
            } else {
                outputStream.write((charAt >> '\f') | 224);
                outputStream.write(((charAt >> 6) & 63) | 128);
                outputStream.write((charAt & '?') | 128);
            }
        }
    }
}
