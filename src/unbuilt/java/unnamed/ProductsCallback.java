/*
 * Adapts a ProductsResponseListener to the SuccessListener and ErrorHolder callbacks, forwarding
 * failures and results to static RuStoreUnityPayClient helpers.
 */
package unnamed;

import java.util.List;

import ru.rustore.unitysdk.payclient.RuStoreUnityPayClient;
import ru.rustore.unitysdk.payclient.callbacks.ProductsResponseListener;

public final class ProductsCallback implements SuccessListener, ErrorHolder {
    public final ProductsResponseListener listener;

    public ProductsCallback(ProductsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable cause) {
        RuStoreUnityPayClient.d(listener, cause);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to a raw List, so a non-List result fails here with
        // ClassCastException.
        RuStoreUnityPayClient.f(listener, (List) result);
    }
}
