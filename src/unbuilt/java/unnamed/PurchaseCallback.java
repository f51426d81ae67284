/*
 * Adapts success and failure results to a Unity pay-client PurchaseResponseListener. Each callback
 * hands the listener and the result to a static method of RuStoreUnityPayClient.
 */
package unnamed;

import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.unitysdk.payclient.RuStoreUnityPayClient;
import ru.rustore.unitysdk.payclient.callbacks.PurchaseResponseListener;

public final class PurchaseCallback implements FailureListener, SuccessListener {
    public final PurchaseResponseListener listener;

    public PurchaseCallback(PurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable error) {
        RuStoreUnityPayClient.m(listener, error);
    }

    @Override
    public void onSuccess(Object value) {
        // The success value must be a Purchase, or this cast throws ClassCastException.
        RuStoreUnityPayClient.k(listener, (Purchase) value);
    }
}
