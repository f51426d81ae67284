/*
 * A Runnable that applies one of three operations to its WebView: actions 0 and 1 hand it to two
 * static helpers, and any other action calls destroy on it directly.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewCleanup implements Runnable {
   public final int action;
   public final WebView view;

   public WebViewCleanup(WebView view, int action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final void run() {
      int currentAction = this.action;
      WebView webView = this.view;
      switch(currentAction) {
      case 0:
         com.applovin.impl.adview.a.d(webView);
         return;
      case 1:
         com.inmobi.media.n2.a(webView);
         return;
      default:
         webView.destroy();
      }
   }
}
