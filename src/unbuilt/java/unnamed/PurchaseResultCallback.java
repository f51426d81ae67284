/*
 * Adapter that forwards purchase successes and failures for one ProductPurchaseResultListener to
 * static RuStoreUnityPayClient handlers, choosing the handler by kind.
 */
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseResult;
import ru.rustore.unitysdk.payclient.RuStoreUnityPayClient;
import ru.rustore.unitysdk.payclient.callbacks.ProductPurchaseResultListener;

public final class PurchaseResultCallback implements SuccessCallback, FailureCallback {
    /**
     * The two methods test different values: kind 0 goes to l on success and b on failure, and
     * kind 1 goes to j on success and q on failure; other kinds go to j and b.
     */
    public final int kind;
    public final ProductPurchaseResultListener listener;

    public PurchaseResultCallback(ProductPurchaseResultListener productPurchaseResultListener, int i) {
        this.kind = i;
        this.listener = productPurchaseResultListener;
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 1:
                ProductPurchaseResultListener productPurchaseResultListener = this.listener;
                RuStoreUnityPayClient.q(productPurchaseResultListener, th);
                return;
            default:
                ProductPurchaseResultListener productPurchaseResultListener2 = this.listener;
                RuStoreUnityPayClient.b(productPurchaseResultListener2, th);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // The result object is cast to ProductPurchaseResult, so any other type fails with
                // ClassCastException.
                RuStoreUnityPayClient.l(this.listener, (ProductPurchaseResult) obj);
                return;
            default:
                RuStoreUnityPayClient.j(this.listener, (ProductPurchaseResult) obj);
                return;
        }
    }
}
