/*
 * A WebView whose touch and click overrides still run the base handling but always report the
 * event as not handled; both variant branches do the same thing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class ClickableWebView extends WebView {

  public final int variant;

  public ClickableWebView(Context context, AttributeSet attrs, int variant) {
    super(context, attrs);
    this.variant = variant;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch(variant) {
      case 0: {
        super.onTouchEvent(event);
        break;
      }
      default: {
        super.onTouchEvent(event);
        break;
      }
    }
    // Returning false tells the caller this view did not consume the touch, so the event may go on
    // to parent views.
    return false;
  }

  @Override
  public boolean performClick() {
    switch(variant) {
      case 0: {
        super.performClick();
        break;
      }
      default: {
        super.performClick();
        break;
      }
    }
    return false;
  }
}
