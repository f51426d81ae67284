/*
 * Static helpers for argument checks, hex formatting, closing with suppressed errors, JSON
 * conversion of cache values, drawable loading with fallbacks, string interleaving, lenient Gson
 * parsing and hash smearing. The only shared mutable state is useNativeResources. After a
 * NoClassDefFoundError, loadDrawableCompat clears it for the rest of the process, and later calls
 * go straight to ResourcesCompat.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.stream.JsonReader;

import java.io.Closeable;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class ResourceUtils2 {
    public static volatile boolean useNativeResources = true;
    public static final IoBridge ioBridge = new IoBridge(0);
    public static final JsonEncoder jsonEncoder = new JsonEncoder(11);

    public static void checkNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    public static final void checkHyphenAt(int index, String str) {
        // An index past the end raises StringIndexOutOfBoundsException from charAt before the
        // hyphen test.
        if (str.charAt(index) != '-') {
            throw new IllegalArgumentException(("Expected '-' (hyphen) at index " + index + ", but was " + str.charAt(index)).toString());
        }
    }

    /**
     * Writes the lowest {@code byteCount} bytes of {@code value} as hex digits, two per byte,
     * ending at {@code offset + byteCount * 2}.
     */
    public static final void formatHex(long value, byte[] destination, int offset, int byteCount) {
        int position = byteCount * 2 + offset;
        for (int i = 0; i < byteCount; i++) {
            // Each table entry packs two characters, first in the high byte and second in the low
            // byte. Bytes are written from the right, so 0xAB12 with byteCount 2 fills positions
            // 2–3 with the digits for 0x12, then 0–1 with those for 0xAB.
            int chars = HexDigits.byteToChars[(int) (0xffL & value)];
            destination[position - 1] = (byte) chars;
            position -= 2;
            destination[position] = (byte) (chars >> 8);
            value >>= 8;
        }
    }

    public static void checkNoRoundingNeeded(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no primary error, an exception from close propagates. With one, the close
                // error is attached to it as suppressed and not thrown. A null closeable does
                // nothing.
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(th, closeError);
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public static final OperatorWrapper wrapFlow(Flow2 flow2, ContextHolder contextHolder) {
        return new OperatorWrapper(flow2, contextHolder);
    }

    public static final FailureResult createFailure(Throwable th) {
        return new FailureResult(th);
    }

    public static String toJson(CacheValue cacheValue) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", cacheValue.name);
            JSONObject dataJson = new JSONObject();
            // Every data key and value is cast to String, so a non-string entry fails with
            // ClassCastException, which is rethrown unchanged.
            for (Map.Entry entry : (Set<Map.Entry>) cacheValue.data.entrySet()) {
                dataJson.put((String) entry.getKey(), (String) entry.getValue());
            }
            json.put("data", dataJson);
            json.put("time", cacheValue.time);
            String jsonString = json.toString(0);
            return jsonString;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static Drawable loadDrawableCompat(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            // Once this flag is false, the themed AppCompat path is skipped for every later call.
            if (useNativeResources) {
                return loadWithTheme(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useNativeResources = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown for the app's own package. For another package
            // it falls back to ContextCompat, without the theme.
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls back to ResourcesCompat below.
        }
        // A null theme is replaced by the target context's theme before the ResourcesCompat
        // lookup.
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        return ResourcesCompat.getDrawable(targetContext.getResources(), resId, theme);
    }

    public static Drawable loadWithTheme(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            // Copying the theme's resource configuration makes the wrapper resolve resources as
            // that theme's resources would.
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        // The first string must be equal in length to the second, or one longer. "ace" and "bd"
        // give "abcde". Any other pair is reported as invalid.
        if (difference >= 0 && difference <= 1) {
            int length = second.length() + first.length();
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        ExceptionThrowers.throwIllegalArgumentMessage("Invalid input received");
        return null;
    }

    public static ValueWrapperBase parseJsonElement(JsonReader jsonReader) {
        boolean wasLenient = jsonReader.isLenient();
        // Parsing is forced to lenient and the caller's setting is restored in finally. Deep
        // nesting or exhausted memory is wrapped in JsonReadException.
        jsonReader.setLenient(true);
        try {
            return CoroutineLauncher.readElement(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonReadException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonReadException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.setLenient(wasLenient);
        }
    }

    public static int hashOf(Object obj) {
        return hashSmear(obj == null ? 0 : obj.hashCode());
    }

    public static int hashSmear(int hashCode) {
        // Multiplies, rotates left by 15 and multiplies again, so low-bit differences spread into
        // the high bits. A null object hashes to 0.
        return (int) (Integer.rotateLeft((int) (hashCode * (-862048943)), 15) * 461845907);
    }

    public static final void throwIfFailure(Object obj) {
        try {
            // Any other value passes through silently; a FailureResult rethrows its stored
            // exception unchanged.
            if (obj instanceof FailureResult) {
                throw ((FailureResult) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
