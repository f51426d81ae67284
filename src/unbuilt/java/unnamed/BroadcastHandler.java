/*
 * Broadcast receiver that picks its action by an integer kind and applies it to one of several
 * unrelated targets held in a shared untyped field. Kinds 0 and 5 forward audio capability changes
 * and skip the sticky replay delivered on registration. Kind 1 refreshes a network type, kind 2
 * posts work to a handler, and kind 3 waits for a connected network, starts a sync, then
 * unregisters itself. Kind 4 hands work to an executor, and any other kind unregisters itself and
 * hands the target on. The target's runtime type must match the kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;

public final class BroadcastHandler extends BroadcastReceiver {

    /**
     * Selects the onReceive branch and is fixed at construction, so one instance serves one
     * purpose.
     */
    public final int kind;
    /**
     * The object the selected branch casts and acts on; kind 3 sets it to null after its one-time
     * sync, so later broadcasts do nothing.
     */
    public Object target;

    public BroadcastHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Gives kind 3 with a null target, so onReceive returns at once until target is set to a sync
     * task.
     */
    public BroadcastHandler() {
        this.kind = 3;
    }

    /**
     * Registers for connectivity-change broadcasts through the context of the sync task in target,
     * so target must be set first or the getContext call throws NullPointerException.
     */
    public void register() {
        InstanceIdRegistry registry = FirebaseInstanceId.i;
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        InstanceIdSyncTask syncTask = (InstanceIdSyncTask) this.target;
        Context context = syncTask.getContext();
        context.registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // Skips the sticky replay of the last broadcast that arrives as soon as the
                // receiver is registered.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ((AudioCapabilitiesReceiver) target).onNewAudioCapabilities(AudioCapabilities.getCapabilities(context, intent));
                return;
            case 1:
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) target;
                int networkTypeFromConnectivityManager = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);
                // Below API 31, or for any type other than 5, the type is applied directly; type 5
                // on API 31 or later goes to Api31NetworkTypes instead.
                if (Util.SDK_INT < 31 || networkTypeFromConnectivityManager != 5) {
                    networkTypeObserver.updateNetworkType(networkTypeFromConnectivityManager);
                    return;
                } else {
                    Api31NetworkTypes.disambiguate(context, networkTypeObserver);
                    return;
                }
            case 2:
                // Posts a runnable to the host's handler instead of running it here, so the work
                // runs on that handler's thread.
                HandlerHost host = (HandlerHost) target;
                ((Handler) host.handler).post(new DispatchRunnable6(host, 23));
                return;
            case 3:
                InstanceIdSyncTask syncTask = (InstanceIdSyncTask) target;
                // A null target means the sync has already run and the receiver was detached, or
                // the target was never set.
                if (syncTask != null) {
                    Context appContext = syncTask.getContext();
                    ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
                    // A missing ConnectivityManager is treated the same as having no network.
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    // Without an active, connected network the receiver stays registered and waits
                    // for the next change.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        return;
                    }
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
                    }
                    InstanceIdSyncTask currentTask = (InstanceIdSyncTask) target;
                    ((FirebaseInstanceId) currentTask.instanceId).getClass();
                    FirebaseInstanceId.e(currentTask, 0L);
                    ((InstanceIdSyncTask) target).getContext().unregisterReceiver(this);
                    // Unregistering and then clearing target makes the sync one-shot; any late
                    // broadcast finds target null and returns.
                    target = null;
                    return;
                }
                return;
            // Wraps this receiver and the context in a task and runs it on the executor read from
            // target.
            case 4:
                ((Executor) ((io.bidmachine.media3.common.util.m) target).c).execute(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e(10, this, context));
                return;
            case 5:
                // Same sticky-broadcast skip as kind 0.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                io.bidmachine.media3.exoplayer.audio.e capabilitiesReceiver = (io.bidmachine.media3.exoplayer.audio.e) target;
                capabilitiesReceiver.a(io.bidmachine.media3.exoplayer.audio.b.b(context, intent, capabilitiesReceiver.i, capabilitiesReceiver.h));
                return;
            default:
                // These calls throw NullPointerException at once if the context or intent is null.
                context.getClass();
                intent.getClass();
                // Unregisters before handing the target on, so this receiver reacts to only one
                // broadcast.
                context.unregisterReceiver(this);
                io.bidmachine.util.taskmanager.handler.a handler = io.bidmachine.util.m.a;
                io.bidmachine.util.d callback = (io.bidmachine.util.d) target;
                io.bidmachine.util.m.b(io.bidmachine.util.f.c, callback);
        }
    }
}
