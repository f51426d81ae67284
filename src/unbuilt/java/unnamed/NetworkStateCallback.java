/*
 * Routes connectivity callbacks by kind. Kind 0 reports each change straight to a NetworkMonitor,
 * and kind 1 posts a NetworkAvailabilityTask to the main handler. Kind 2 keeps a coarse network
 * type in a NetworkTypeState: 1 for cellular, 2 for other transports, and 0 after loss or
 * unavailability.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final int kind;
   public final Object target;

   public NetworkStateCallback(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAvailable(Network network) {
      int currentKind = this.kind;
      // Fixed true here and false in onLost, so kinds 0 and 1 learn availability from which
      // callback fired.
      boolean available = true;
      Object currentTarget = this.target;
      switch(currentKind) {
      case 0:
         NetworkMonitor.onNetworkChanged((NetworkMonitor)currentTarget, network, available);
         return;
      case 1:
         // Runs the update on the main handler's thread, not the thread delivering this callback.
         CharTables.mainHandler().post(new NetworkAvailabilityTask(this, available));
         return;
      default:
         super.onAvailable(network);
      }
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      switch(currentKind) {
      // Only kind 2 inspects capabilities: a cellular transport sets type 1, and any other sets 2.
      case 2:
         super.onCapabilitiesChanged(network, capabilities);
         // transport 0 is cellular
         if(capabilities.hasTransport(0)) {
            ((NetworkTypeState)currentTarget).type = 1;
            return;
         }

         ((NetworkTypeState)currentTarget).type = 2;
         return;
      default:
         super.onCapabilitiesChanged(network, capabilities);
      }
   }

   @Override
   public final void onLost(Network network) {
      int currentKind = this.kind;
      boolean available = false;
      Object currentTarget = this.target;
      switch(currentKind) {
      case 0:
         NetworkMonitor.onNetworkChanged((NetworkMonitor)currentTarget, network, available);
         return;
      case 1:
         CharTables.mainHandler().post(new NetworkAvailabilityTask(this, available));
         return;
      default:
         // Every kind besides 0 and 1 lands here, so the target is cast to NetworkTypeState and
         // its type cleared.
         super.onLost(network);
         ((NetworkTypeState)currentTarget).type = 0;
      }
   }

   @Override
   public final void onUnavailable() {
      switch(this.kind) {
      // Unlike onLost, only kind 2 clears the type here.
      case 2:
         super.onUnavailable();
         Object currentTarget = this.target;
         ((NetworkTypeState)currentTarget).type = 0;
         return;
      default:
         super.onUnavailable();
      }
   }
}
