/*
 * Touch listener that forwards each event to one of four static Q3 handlers chosen by kind (0 to
 * a, 1 to c, 2 to b, anything else to d). It returns that handler's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class TouchListenerDispatcher implements View.OnTouchListener {
  public final int kind;
  public final Q3 owner;

  public TouchListenerDispatcher(Q3 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    int kind = this.kind;
    Q3 owner = this.owner;
    switch (kind) {
      case 0:
        return Q3.a(owner, view, event);
      case 1:
        return Q3.c(owner, view, event);
      case 2:
        return Q3.b(owner, view, event);
      default:
        return Q3.d(owner, view, event);
    }
  }
}
