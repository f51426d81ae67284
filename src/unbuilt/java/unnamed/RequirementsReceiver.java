/*
 * Broadcast receiver that asks a RequirementsWatcher to recheck its requirements when a broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsReceiver extends BroadcastReceiver {

  public final RequirementsWatcher watcher;

  public RequirementsReceiver(RequirementsWatcher watcher) {
    this.watcher = watcher;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Skips the sticky value replayed at registration, so only broadcasts sent afterwards trigger
    // a check.
    if (!isInitialStickyBroadcast()) {
      watcher.checkRequirements();
    }
  }
}
