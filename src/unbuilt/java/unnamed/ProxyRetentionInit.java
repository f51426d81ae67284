/*
 * Plays one of two roles depending on the constructor. With a Context, it is a success listener
 * that saves the flag as "proxy_retention" in the preferences from getFcmPreferences. With a
 * String, it is a lazy value whose get passes the string and flag to a static call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.BidMachine;

public final class ProxyRetentionInit implements OnSuccessListener, io.bidmachine.utils.lazy.b {
   public final boolean proxyRetention;
   public final Object context;

   public ProxyRetentionInit(Context context, boolean proxyRetention) {
      this.context = context;
      this.proxyRetention = proxyRetention;
   }

   public ProxyRetentionInit(boolean proxyRetention, String value) {
      this.proxyRetention = proxyRetention;
      this.context = value;
   }

   @Override
   public final Object get() {
      // context holds a String only when built by the second constructor; from the first, this
      // cast throws ClassCastException.
      String value = (String)this.context;
      return BidMachine.k(value, this.proxyRetention);
   }

   @Override
   public final void onSuccess(Object result) {
      Context appContext = (Context)this.context;
      Void ignored = (Void)result;
      SharedPreferences.Editor editor = PlatformUtils.getFcmPreferences(appContext).edit();
      editor.putBoolean("proxy_retention", this.proxyRetention);
      editor.apply();
   }
}
