/*
 * Declares the Binder interface of a Custom Tabs service, listing the calls a client makes on the
 * remote service object. Eleven of the thirteen methods take the client's CustomTabsCallback;
 * extraCommand and warmup do not. Nine declare RemoteException; extraCommand, warmup,
 * checkRelationship and isEngagementSignalsApiAvailable do not.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface CustomTabsServiceBinder extends IInterface {
    /**
     * Built by swapping each '$' for '.', which gives the dotted interface name used as the Binder
     * interface token.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle)
        throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle,
            ArrayList<Bundle> arrayList)
        throws RemoteException;

    boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle)
        throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri)
        throws RemoteException;

    boolean validateRelationship(
            int i, CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle)
        throws RemoteException;

    boolean requestPostMessageChannelWithExtras(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle)
        throws RemoteException;

    Bundle extraCommand(String str, Bundle bundle);

    boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean warmup(long j);

    boolean receiveFile(CustomTabsCallback customTabsCallback, Bundle bundle)
        throws RemoteException;

    /**
     * Takes an extra IBinder beside the callback and the extras Bundle.
     */
    boolean newSessionWithExtras(CustomTabsCallback customTabsCallback, IBinder iBinder,
            Bundle bundle)
        throws RemoteException;

    boolean checkRelationship(int i, CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle);

    boolean isEngagementSignalsApiAvailable(CustomTabsCallback customTabsCallback, Bundle bundle);
}
