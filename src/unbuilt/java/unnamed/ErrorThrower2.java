/*
 * Collects unrelated adapters and helpers in one class. It implements five callback interfaces
 * whose methods forward to static helpers, and the Bundle method and the no-argument array method
 * choose a helper by the stored int. The static members cast an Object to a platform type, return
 * platform constants, or build and throw an exception; none of the throwing helpers returns
 * normally.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.pm.ApkChecksum;
import android.graphics.Insets;
import android.media.AudioProfile;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfcv;
import com.google.android.gms.internal.ads.zzgzj;
import com.google.android.gms.internal.ads.zzgzk;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzgc;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.security.GeneralSecurityException;

public final class ErrorThrower2 implements yads.w11, com.applovin.impl.w3.b, yads.mq, yads.yp0, yads.yx0 {
   /**
    * Read only as a selector: value 3 changes the Bundle method and value 4 changes the array
    * method, while other values take the default branch in both.
    */
   public final int apiLevel;

   public ErrorThrower2(int apiLevel) {
      this.apiLevel = apiLevel;
   }

   @Override
   public final yads.nq a(Bundle bundle) {
      switch(this.apiLevel) {
      case 3:
         return yads.y73.a(bundle);
      default:
         return yads.zz0.b(bundle);
      }
   }

   @Override
   public final Object apply(Object value) {
      return yads.yv1.a((yads.u73)value);
   }

   @Override
   public final Object a(Object value) {
      return com.applovin.impl.y3.b((Long)value);
   }

   @Override
   public final boolean a(int first, int second, int third, int fourth, int fifth) {
      return yads.y11.b(first, second, third, fourth, fifth);
   }

   @Override
   public final yads.tp0[] a() {
      switch(this.apiLevel) {
      case 4:
         return yads.y92.a();
      default:
         return yads.yv1.d();
      }
   }

   /**
    * Each of these casts throws ClassCastException when the argument is another type, and lets
    * null pass through.
    */
   public static LocaleManager asLocaleManager(Object value) {
      return (LocaleManager)value;
   }

   public static ApkChecksum asApkChecksum(Object value) {
      return (ApkChecksum)value;
   }

   public static Insets emptyInsets() {
      return Insets.NONE;
   }

   public static AudioProfile asAudioProfile(Object value) {
      return (AudioProfile)value;
   }

   public static Class localeManagerClass() {
      return LocaleManager.class;
   }

   public static void throwEmptyArgument() {
      throw new IllegalArgumentException();
   }

   /**
    * capacity only presizes the builder. The message is prefix's text followed by the number, e.g.
    * prefix "size " and suffix 3 give "size 3".
    */
   public static void throwStateFormat(int capacity, int suffix, Object prefix) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(prefix);
      builder.append(suffix);
      throw new IllegalStateException(builder.toString());
   }

   /**
    * The new exception is thrown, caught at once and rethrown through sneakyThrow, so it leaves
    * this method without a throws clause even if its type is checked.
    */
   public static void throwCryptoException(int code, int subCode, Throwable cause) {
      try {
         throw new zzce(code, subCode, cause);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwInvalidRead(int result, Object stream) {
      String streamText = String.valueOf(stream);
      // The capacity is only a starting size, and the builder grows past it if needed. The message
      // names the stream, the bad result and a note on the stream implementation.
      StringBuilder builder = new StringBuilder(streamText.length() + 77);
      builder.append(streamText);
      builder.append("#read(byte[]) returned invalid result: ");
      builder.append(result);
      builder.append("\nThe InputStream implementation is buggy.");
      throw new IllegalStateException(builder.toString());
   }

   /**
    * Joins the four arguments with no separators, so "a", 1, "b", 2 give "a1b2".
    */
   public static void throwArgumentFormat(int capacity, Object first, int second, Object third, int fourth) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * The empty append adds nothing; e.g. first "f", second ": ", expected 2 and found 3 give "f: 2
    * parameters found 3".
    */
   public static void throwParameterCount(int expected, Object first, Object second, int found) {
      StringBuilder builder = new StringBuilder();
      builder.append("");
      builder.append(first);
      builder.append(second);
      builder.append(expected);
      builder.append(" parameters found ");
      builder.append(found);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwWireTypeError(String message) throws zzgc {
      throw new zzgc(message);
   }

   public static void throwSecurityException(String message, Throwable cause) throws GeneralSecurityException {
      throw new GeneralSecurityException(message, cause);
   }

   public static void throwWrapped(Throwable cause) throws zzfcv {
      throw new zzfcv(cause);
   }

   /**
    * The wire-type helpers share one fixed message but throw different exception classes, so a
    * handler for one class does not catch the others.
    */
   public static void throwInvalidWireType() throws zzaeg {
      throw new zzaeg("Protocol message tag had invalid wire type.");
   }

   /**
    * Same message shape as throwStateFormat, but thrown as IllegalArgumentException.
    */
   public static void throwArgumentSum(int capacity, int suffix, Object prefix) {
      throw new IllegalArgumentException((new StringBuilder(capacity)).append(prefix).append(suffix).toString());
   }

   public static void throwNullSubfield(int subfield, Object source) {
      // toString runs first, so a null source throws NullPointerException before any message is
      // built; e.g. subfield 2 and source "x" give "Source subfield 2 is present but null: x".
      String sourceText = source.toString();
      StringBuilder builder = new StringBuilder(sourceText.length() + 35);
      builder.append("Source subfield ");
      builder.append(subfield);
      builder.append(" is present but null: ");
      builder.append(sourceText);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwMessage(String message) throws zzgzk {
      throw new zzgzk(message);
   }

   public static void throwInvalidWireTypeDefault() throws zzgzj {
      throw new zzgzj("Protocol message tag had invalid wire type.");
   }

   public static void throwInvalidTag(String message) throws zznn {
      throw new zznn(message);
   }

   public static void throwInvalidWireTypeNoArg() throws zznm {
      throw new zznm("Protocol message tag had invalid wire type.");
   }

   public static void throwMessageLite(String message) throws zzaeh {
      throw new zzaeh(message);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable leaves unchanged. The RuntimeException
      // return type lets a call site be written as a throw statement.
      throw (T) thrown;
   }
}
