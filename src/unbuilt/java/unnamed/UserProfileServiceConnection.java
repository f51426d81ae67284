/*
 * Binds to a user profile service and asks it for the profile of one package. On connection, the
 * binder becomes a UserProfileService: either the local object itself or a proxy that forwards
 * calls over the binder. getUserProfile is then called with a callback wrapping this connection.
 * Errors are reported through errorCallback as a ConnectionError in four cases: an exception in
 * that step, a disconnect, a null binding and a dead binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class UserProfileServiceConnection implements ServiceConnection {
    public final String packageName;

    public final ResultCallback connectedCallback;
    public final ResultCallback errorCallback;

    public UserProfileServiceConnection(
            String packageName,
            ResultCallback connectedCallback,
            ResultCallback errorCallback) {
        this.packageName = packageName;
        this.connectedCallback = connectedCallback; // connectedCallback не вызывается здесь
        this.errorCallback = errorCallback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            UserProfileService userProfileApi;
            if (service == null) {
                userProfileApi = null;
            } else {
                // queryLocalInterface returns the service object directly only when it lives in
                // this process under this descriptor; otherwise the proxy branch runs.
                IInterface localInterface =
                        service.queryLocalInterface("ru.vk.store.provider.user.UserProfileProvider");
                if (localInterface instanceof UserProfileService) {
                    userProfileApi = (UserProfileService) localInterface;
                } else {
                    // The service lives in another process: talk to it through a proxy.
                    UserProfileServiceProxy proxy = new UserProfileServiceProxy();
                    userProfileApi = proxy;
                    proxy.remote = service;
                }
            }

            MediaControllerCallbackStub callback =
                    new MediaControllerCallbackStub(this);

            ((UserProfileServiceProxy) userProfileApi).getUserProfile(
                    packageName,
                    callback);
        } catch (Exception e) {
            // A null exception message becomes an empty string, so the error always carries
            // non-null text.
            errorCallback.invoke(
                    new ConnectionError(e.getMessage() != null ? e.getMessage() : ""));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A disconnect is reported as an error, as are a null binding and a dead binding below,
        // each named by its callback.
        errorCallback.invoke(new ConnectionError("onServiceDisconnected"));
    }

    @Override
    public void onNullBinding(ComponentName name) {
        errorCallback.invoke(new ConnectionError("onNullBinding"));
    }

    @Override
    public void onBindingDied(ComponentName name) {
        errorCallback.invoke(new ConnectionError("onBindingDied"));
    }
}
