/*
 * Runs one deferred action on a player control view: action 0 passes the view to
 * PlayerControlView.a, and any other action hides it.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {
   public final int action;
   public final PlayerControlView v;

   public PlayerControlRunnable(PlayerControlView view, int action) {
      this.action = action;
      this.v = view;
   }

   @Override
   public void run() {
      switch(this.action) {
         case 0:
            PlayerControlView.a(this.v);
            break;
         default:
            this.v.hide();
      }

   }
}
