/*
 * Holds unrelated static helpers: mapping small integer codes to strings, building small HashMaps
 * and layout params, joining strings, and forwarding joined text to SDK loggers and reporters.
 * None keeps state, so each result depends only on the arguments and the objects passed in.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewGroupKt$children$1;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.google.android.exoplayer2.util.Log;

import io.ktor.utils.io.charsets.UTFKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CodeUtils {
    /**
     * Maps 1 to "0", 3 to "1", 4 to "3" and 2 to "4"; any other input reaches throw null, which
     * raises a NullPointerException.
     */
    public static String mapCode(int i) {
        if (i != 1) {
            if (i == 2) {
                return "4";
            }
            if (i != 3) {
                if (i == 4) {
                    return "3";
                }
                throw null;
            }
            return "1";
        }
        return "0";
    }

    public static int subtractProduct(int i, int i2, int i3, int i4) {
        // Example: (1, 2, 3, 20) gives 20 - (1 + 2) * 3 = 11; int overflow wraps silently.
        return i4 - ((i + i2) * i3);
    }

    public static int lengthPlus(int i, int i2, String str) {
        return str.length() + i + i2;
    }

    public static int hashTimes(int i, int i2, List list) {
        // An empty list hashes to 1, so ([], 1, 2) gives (1 + 1) * 2 = 4.
        return (list.hashCode() + i) * i2;
    }

    /**
     * Steps the buffer position back by i bytes before decoding, so the next read restarts i bytes
     * earlier; the result is whatever UTFKt.decodeUtf8Result builds from i2 - i3 and i4.
     */
    public static long readUtf8Result(ByteBuffer byteBuffer, int i, int i2, int i3, int i4) {
        ((Buffer) byteBuffer).position(byteBuffer.position() - i);
        return UTFKt.decodeUtf8Result(i2 - i3, i4);
    }

    public static ItemWrapper newItemWrapper(ContextHolder contextHolder, ItemFactory itemFactory, ContextHolder contextHolder2) {
        // getClass() serves only as a null check, so a null contextHolder throws a
        // NullPointerException; the wrapper itself receives contextHolder2 and the constant 1.
        contextHolder.getClass();
        return new ItemWrapper(itemFactory, contextHolder2, 1);
    }

    public static RelativeLayout.LayoutParams createRelativeParams(int i, int i2, int i3) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i2);
        // i3 goes through the single-argument addRule, which takes no anchor view.
        layoutParams.addRule(i3);
        return layoutParams;
    }

    public static com.mbridge.msdk.setting.g getSettingFromController(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c.m().b());
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static StringBuilder logErrorAndCreateBuilder(Throwable throwable, com.mbridge.msdk.video.bt.component.a component, Object obj, String str) {
        // The throwable's message is reported before the builder is created, and it is null for
        // exceptions built without one.
        component.a(obj, throwable.getMessage());
        return new StringBuilder(str);
    }

    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    public static HashMap mapOfTwo(String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        // A repeated key keeps the second value, so ("k", "a", "k", "b") yields {k=b}.
        hashMap.put(str3, str4);
        return hashMap;
    }

    public static Iterator childrenIterator(ViewGroup viewGroup) {
        return new ViewGroupKt$children$1(viewGroup).iterator();
    }

    public static JSONArray getJsonArray(String str, JSONObject jSONObject) {
        // A fresh empty JSONArray is passed as the fallback for the key str.
        return JsonUtils.getJSONArray(jSONObject, str, new JSONArray());
    }

    public static JSONObject getJsonObject(com.applovin.impl.m5 jsonSource, String str) {
        return jsonSource.a(str, new JSONObject());
    }

    public static void putColor(int i, int i2, int i3, HashMap hashMap, String str) {
        // Color.rgb packs the components with full alpha, so (255, 0, 0) stores 0xFFFF0000, the
        // int -65536; components are expected in 0 to 255.
        hashMap.put(str, Color.rgb(i, i2, i3));
    }

    /**
     * The argument order matters: i is stored under str, and i2 under str2.
     */
    public static void putTwoInts(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public static void appendFormatLabel(MaxAdFormat maxAdFormat, StringBuilder sb, String str) {
        sb.append(maxAdFormat.getLabel());
        sb.append(str);
    }

    public static void sendConcatenated(String str, String str2, com.applovin.impl.sdk.p reporter, String str3) {
        // The first two strings are joined into the message, and str3 goes to the reporter as its
        // first argument.
        reporter.a(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void appendFourValues(StringBuilder sb, int i, String str, int i2, String str2) {
        // Example: (sb, 3, "x", 4, "y") appends "3x4y".
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void appendAndSend(StringBuilder sb, String str, com.applovin.impl.sdk.p reporter, String str2) {
        sb.append(str);
        reporter.a(str2, sb.toString());
    }

    public static void logErrorMessage(Throwable throwable, StringBuilder sb, String str) {
        sb.append(throwable.getMessage());
        com.mbridge.msdk.foundation.tools.o0.a(str, sb.toString());
    }

    /**
     * Sets the position to i minus the array offset, turning an index into the backing array into
     * a buffer position, then decodes the same way readUtf8Result does.
     */
    public static long readUtf8AtArrayOffset(ByteBuffer byteBuffer, int i, int i2, int i3, int i4) {
        ((Buffer) byteBuffer).position(i - byteBuffer.arrayOffset());
        return UTFKt.decodeUtf8Result(i2 - i3, i4);
    }

    public static void logConcatenated(String str, String str2, String str3) {
        com.mbridge.msdk.foundation.tools.o0.a(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * 1 to 8 give "A" to "H" and 9 gives "Z"; any other value gives the four-character text
     * "null", never a null reference.
     */
    public static String toLetter(int i) {
        switch (i) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
                return "C";
            case 4:
                return "D";
            case 5:
                return "E";
            case 6:
                return "F";
            case 7:
                return "G";
            case 8:
                return "H";
            case 9:
                return "Z";
            default:
                return "null";
        }
    }
}
