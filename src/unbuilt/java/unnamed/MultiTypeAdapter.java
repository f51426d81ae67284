/*
 * Gathers many unrelated callbacks and throw helpers behind one class; where an interface method
 * has more than one behavior, the variant number chooses it. Each static throw helper builds a
 * message and throws, so none of them returns normally. The instance methods act as a bundle
 * factory for player objects, a purchase data source, a cursor-to-list mapper, a sample metadata
 * consumer, a JSON function delegating to Po, and a provider handler.
 */
package unnamed;

import android.database.Cursor;
import android.media.MediaParser;
import android.os.Bundle;
import android.util.Base64;

import com.appsflyer.api.PurchaseClient;
import com.appsflyer.unity.PurchaseRevenueBridge;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.util.Consumer;
import com.google.firebase.inject.Provider;

import io.appmetrica.analytics.impl.Po;
import io.appmetrica.analytics.impl.Ro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MultiTypeAdapter implements Bundleable.Creator, Ro, PurchaseClient.InAppPurchaseEventDataSource, PurchaseClient.SubscriptionPurchaseEventDataSource, CursorFunction, ProviderHandler, Consumer {
   /**
    * Only fromBundle and onNewPurchases read this; the other instance methods act the same for
    * every variant.
    */
   public final int variant;

   public MultiTypeAdapter(int variant) {
      this.variant = variant;
   }

   public static long getTimeMicros(MediaParser.SeekPoint point) {
      return point.timeMicros;
   }

   /**
    * Always throws; for example, a stream length of 10 and a Content-Length of 12 give
    * "Content-Length (12) and stream length (10) disagree".
    */
   public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
      throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
   }

   /**
    * The number is appended straight after the message with no separator, so "index " and 5 give
    * "index 5".
    */
   public static void throwIllegalStateWithNumber(int value, String message) {
      String text = new StringBuilder(message).append(value).toString();
      throw new IllegalStateException(text.toString());
   }

   /**
    * The message is the object's toString; a null object throws NullPointerException instead.
    */
   public static void throwIllegalState(Object object) {
      throw new IllegalStateException(object.toString());
   }

   /**
    * Concatenating onto "" turns any null part into the text "null" instead of failing.
    */
   public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
      String text = "" + first + second + third;
      throw new IllegalStateException(text, cause);
   }

   /**
    * The message is followed directly by first and then second, with no separators.
    */
   public static void throwFailure(Object first, Object second, String message) {
      throw new UncheckedFailureException(new StringBuilder(message).append(first).append(second).toString());
   }

   public static void throwIllegalStateWithValue(Object value, String message) {
      String text = new StringBuilder(message).append(value).toString();
      throw new IllegalStateException(text);
   }

   /**
    * The only helper here that throws a checked exception, so callers must declare or catch it.
    */
   public static void throwCheckedFailure(String message) throws CheckedFailureException {
      throw new CheckedFailureException(message);
   }

   public static void throwIllegalArgumentWithValues(String message, Object first, Object second, Object third) {
      String text = new StringBuilder(message).append(first).append(second).append(third).toString();
      throw new IllegalArgumentException(text.toString());
   }

   /**
    * Appends the number and then the int as a character, so value 3 with character 41 appends "3)"
    * before throwing.
    */
   public static void throwIllegalArgumentWithChar(StringBuilder builder, int value, int character) {
      builder.append(value);
      builder.append((char) character);
      String text = builder.toString();
      throw new IllegalArgumentException(text.toString());
   }

   public static void throwIllegalArgumentWithLong(StringBuilder builder, long value) {
      builder.append(value);
      String text = builder.toString();
      throw new IllegalArgumentException(text.toString());
   }

   public static void throwIllegalArgumentWithPair(Object first, Object second, String message) {
      String text = new StringBuilder(message).append(first).append(second).toString();
      throw new IllegalArgumentException(text.toString());
   }

   /**
    * Ends the message with a period, so "bad value " and 7 give "bad value 7.".
    */
   public static void throwIllegalArgumentWithSentence(Object value, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(value).append('.').toString());
   }

   public static void throwIllegalStateWithValues(String message, Object first, Object second, Object third) {
      String text = new StringBuilder(message).append(first).append(second).append(third).toString();
      throw new IllegalStateException(text);
   }

   public static void throwIllegalArgumentFor(Object first, Object second, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
   }

   @Override
   public JSONObject a(JSONObject first, JSONObject second) {
      return Po.a(first, second);
   }

   @Override
   public void accept(Object metadata) {
      SampleQueue.a((QueuedSampleMetadata)metadata);
   }

   /**
    * Turns each remaining cursor row into a cache key. Column 1 is the backend name, column 2 a
    * priority code, and column 3 base64 extras. A null extras string keeps the bytes null. Reading
    * starts from the cursor's current position.
    */
   @Override
   public Object apply(Object cursor) {
      Cursor rows = (Cursor) cursor;
      ArrayList contexts = new ArrayList();

      while(rows.moveToNext()) {
         String backendName = rows.getString(1);
         if (backendName == null) {
            ExceptionThrowers.throwNullPointer("Null backendName");
            // This is only reached if the null-pointer helper returns normally.
            return null;
         }

         EventPriority priority = PriorityCodes.fromCode(rows.getInt(2));
         String extras = rows.getString(3);
         byte[] extrasBytes;
         if (extras == null) {
            extrasBytes = null;
         } else {
            extrasBytes = Base64.decode(extras, 0);
         }

         contexts.add(new CacheKey(backendName, extrasBytes, priority));
      }

      return contexts;
   }

   @Override
   public void handle(Provider provider) {
      // Calling getClass() makes a null provider result fail with NullPointerException; otherwise
      // the ClassCastException below is thrown.
      provider.get().getClass();

      throw new ClassCastException();
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      // Variant 6 rebuilds a percentage rating, 8 a playback exception, 9 playback parameters, 10
      // player commands and 11 position info. Any other variant, including 7, falls back to
      // Rating.a.
      switch(this.variant) {
         case 6:
            return PercentageRating.b(bundle);
         case 8:
            return new PlaybackException(bundle);
         case 9:
            return PlaybackParameters.a(bundle);
         case 10:
            return Player.Commands.a(bundle);
         case 11:
            return Player.PositionInfo.a(bundle);
         default:
            return Rating.a(bundle);
      }
   }

   @Override
   public Map onNewPurchases(List purchases) {
      // Variant 13 converts purchases with the bridge's b method; every other variant uses a.
      switch(this.variant) {
         case 13:
            return PurchaseRevenueBridge.b(purchases);
         default:
            return PurchaseRevenueBridge.a(purchases);
      }
   }
}
