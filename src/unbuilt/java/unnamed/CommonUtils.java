/*
 * Stateless static helpers used by unrelated callers: hash mixing, prefix-first string building,
 * null checks by dereference, SVG unit name parsing, billing result building and one Compose
 * updater step. No method here calls another, so they can be used in any order.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.ViewConfiguration;

import com.android.billingclient.api.BillingResult;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.xml.sax.Attributes;

public abstract class CommonUtils {
  /**
   * Returns true for 4 or 5 and false for 1 to 3; any other value reaches throw null, which raises
   * a NullPointerException.
   */
  public static boolean isFourOrFive(int y) {
    switch (y) {
      case 1:
      case 2:
      case 3:
        return false;
      case 4:
      case 5:
        return true;
    }
    throw null;
  }

  /**
   * Adds the long's hash to the running hash before multiplying, e.g. hash 1, prime 31, value 2
   * gives (2 + 1) * 31 = 93; int overflow wraps silently.
   */
  public static int hashCombineLong(int hash, int prime, long value) {
    return (Long.hashCode(value) + hash) * prime;
  }

  /**
   * Same mix as hashCombineLong but with the string's hash; a null s throws NullPointerException.
   */
  public static int hashCombineString(int hash, int prime, String s) {
    return (s.hashCode() + hash) * prime;
  }

  /**
   * Maps the attribute's local name through AttributeName and returns its ordinal, so the result
   * depends on that enum's declaration order.
   */
  public static int getAttributeName(Attributes attributes, int index) {
    String name = attributes.getLocalName(index);
    return AttributeName.fromLocalName(name).ordinal();
  }

  /**
   * The updater call and composer.p run on composer before wrapping, while the returned updater
   * wraps the separate skipping$delegate.
   */
  public static SkippableUpdater createSkippableUpdater(Composer composer, ViewConfiguration configuration, Function2 function, Composer skipping$delegate) {
    Updater.a(composer, configuration, function);
    composer.p();
    return new SkippableUpdater<>(skipping$delegate);
  }

  public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
    BillingResult.Builder builder = BillingResult.newBuilder();
    builder.setResponseCode(responseCode);
    builder.setDebugMessage(debugMessage);
    return builder.build();
  }

  /**
   * Counts from the end with index 1 as the last element; index 0 equals size and throws
   * IndexOutOfBoundsException.
   */
  public static Object getFromEnd(int index, List list) {
    return list.get(list.size() - index);
  }

  /**
   * The prefix comes first in the result despite being the second parameter, e.g. appendInt(7,
   * "id=") gives "id=7".
   */
  public static String appendInt(int value, String prefix) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String appendLong(long value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String appendUri(Uri uri, String prefix) {
    return new StringBuilder(prefix).append(uri).toString();
  }

  public static String appendClass(Class type, String prefix) {
    return new StringBuilder(prefix).append(type).toString();
  }

  public static String appendObject(Object value, String prefix) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatThree(String str, String str2, String str3) {
    return new StringBuilder(str).append(str2).append(str3).toString();
  }

  /**
   * Mutates the caller's builder, so its contents keep growing even though a String is returned.
   */
  public static String appendTwoToString(StringBuilder sb, String str, String str2) {
    sb.append(str);
    sb.append(str2);
    return sb.toString();
  }

  public static String appendFourToString(StringBuilder sb, String str, String str2, String str3, String str4) {
    sb.append(str);
    sb.append(str2);
    sb.append(str3);
    sb.append(str4);
    return sb.toString();
  }

  /**
   * Returns the builder rather than a String so callers can keep appending.
   */
  public static StringBuilder newStringBuilderWith(int value, String str, String str2) {
    return new StringBuilder(str).append(value).append(str2);
  }

  public static StringBuilder createStringBuilder(int value, String str, String str2, String str3, String str4) {
    return new StringBuilder(str).append(value).append(str2).append(str3).append(str4);
  }

  public static String appendListAndChar(StringBuilder sb, List list, char c) {
    sb.append(list);
    sb.append(c);
    return sb.toString();
  }

  /**
   * The value follows the message, and the tag, last in the parameter list, is passed first to
   * Log.w.
   */
  public static void logWarning(int value, String message, String tag) {
    Log.w(tag, new StringBuilder(message).append(value).toString());
  }

  /**
   * Maps SVG unit names to 1 through 9 in the order px, em, ex, in, cm, mm, pt, pc, percent, e.g.
   * "cm" gives 5; matching is exact and case-sensitive.
   */
  public static int parseUnit(String str) {
    if (str != null) {
      if (str.equals("px")) return 1;
      if (str.equals("em")) return 2;
      if (str.equals("ex")) return 3;
      if (str.equals("in")) return 4;
      if (str.equals("cm")) return 5;
      if (str.equals("mm")) return 6;
      if (str.equals("pt")) return 7;
      if (str.equals("pc")) return 8;
      if (str.equals("percent")) return 9;
      // Unknown names go to the thrower with a message shaped like Enum.valueOf's error; return 0
      // is reached only if that call returns normally.
      ExceptionThrowers.throwIllegalArgumentMessage("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(str));
      return 0;
    }
    // Null input reports "Name is null" instead of being compared.
    ExceptionThrowers.throwNullPointerMessage("Name is null");
    return 0;
  }

  /**
   * Each getClass call dereferences its argument, so the first null one throws
   * NullPointerException.
   */
  public static void checkNotNull(String str, String str2, String str3) {
    str.getClass();
    str2.getClass();
    str3.getClass();
  }

  public static void checkNotNull(String str, String str2, String str3, String str4, String str5) {
    str.getClass();
    str2.getClass();
    str3.getClass();
    str4.getClass();
    str5.getClass();
  }

  public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
    sb.append(str);
    sb.append(str2);
    sb.append(str3);
    sb.append(str4);
  }

  /**
   * If both keys are equal, the second put replaces the first value; secondValue is autoboxed.
   */
  public static void putTwo(HashMap map, String key, Integer value, int secondValue, String secondKey) {
    map.put(key, value);
    map.put(secondKey, secondValue);
  }
}
