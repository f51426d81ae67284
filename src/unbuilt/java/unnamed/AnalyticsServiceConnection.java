/*
 * Sends one analytics event to a remote provider once the bound service connects.
 * onServiceConnected wraps the binder in a proxy, copies the string extras into a Bundle and makes
 * a single logEvent call with name, authority, the Bundle and a callback stub built on this
 * connection. Any exception during that work, and any disconnection, becomes a ConnectionError
 * passed to errorCallback. The fields are set once in the constructor and are read only by these
 * two callbacks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;
import java.util.Set;

public final class AnalyticsServiceConnection implements ServiceConnection {

    public final String name;

    public final String authority;

    public final Map extras;

    public final ConnectionCallback connectedCallback;

    public final PaySheetDispatcher errorCallback;

    public AnalyticsServiceConnection(String name, String authority, Map extras, ConnectionCallback connectedCallback, PaySheetDispatcher errorCallback) {
        // name and extras must be non-null, because getClass() throws NullPointerException
        // otherwise; authority and both callbacks are not checked.
        name.getClass();
        extras.getClass();
        this.name = name;
        this.authority = authority;
        this.extras = extras;
        this.connectedCallback = connectedCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            int i = AnalyticsConstants.stubCode;
            AnalyticsProvider analyticsProvidermAsInterface;
            if (iBinder == null) {
                analyticsProvidermAsInterface = null;
            } else {
                // A binder living in the same process returns its local implementation under this
                // descriptor; a remote binder returns null, so its calls go through a proxy that
                // holds the raw binder.
                IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.analytics.AnalyticsProvider");
                if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof AnalyticsProvider)) {
                    AnalyticsBinderProxy binderProxy = new AnalyticsBinderProxy();
                    analyticsProvidermAsInterface = binderProxy;
                    binderProxy.remote = iBinder;
                } else {
                    analyticsProvidermAsInterface = (AnalyticsProvider) iInterfaceQueryLocalInterface;
                }
            }
            MediaControllerCallbackStub callbackStub = new MediaControllerCallbackStub(this);
            Map extras = this.extras;
            extras.getClass();
            // Each entry is cast to a String key and a String value, so a map holding other types
            // throws ClassCastException, which the catch below reports through errorCallback.
            Bundle bundle = new Bundle(extras.size());
            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
            AnalyticsBinderProxy analyticsBinderProxy = (AnalyticsBinderProxy) analyticsProvidermAsInterface;
            analyticsBinderProxy.logEvent(this.name, this.authority, bundle, callbackStub);
        } catch (Exception e) {
            // An exception with no message is reported with an empty string instead of null.
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            this.errorCallback.invoke(new ConnectionError(message));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.errorCallback.invoke(new ConnectionError("onServiceDisconnected"));
    }
}
