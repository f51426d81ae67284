/*
 * Connects RuStore success and failure callbacks to a Unity pay-client listener. Failures pass the
 * throwable to RuStoreUnityPayClient.e, and successes pass the result to RuStoreUnityPayClient.p.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.unitysdk.payclient.RuStoreUnityPayClient;
import ru.rustore.unitysdk.payclient.callbacks.PurchaseAvailabilityListener;

public final class PurchaseAvailabilityCallback implements SuccessListener, FailureListener {
    public final PurchaseAvailabilityListener listener;

    public PurchaseAvailabilityCallback(PurchaseAvailabilityListener purchaseAvailabilityListener) {
        this.listener = purchaseAvailabilityListener;
    }

    @Override // unnamed.FailureListener
    public void onFailure(Throwable th) {
        RuStoreUnityPayClient.e(this.listener, th);
    }

    @Override // unnamed.SuccessListener
    public void onSuccess(Object result) {
        // A result that is not a PurchaseAvailabilityResult throws ClassCastException before the
        // listener is reached.
        RuStoreUnityPayClient.p(this.listener, (PurchaseAvailabilityResult) result);
    }
}
