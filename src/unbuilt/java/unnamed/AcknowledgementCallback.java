/*
 * Adapts an acknowledgement-state listener to both callback interfaces, forwarding failures and
 * successful AcknowledgementState results to static helpers on RuStoreUnityPayClient together with
 * the stored listener.
 */
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.unitysdk.payclient.RuStoreUnityPayClient;
import ru.rustore.unitysdk.payclient.callbacks.UpdateAcknowledgementStateListener;

public final class AcknowledgementCallback implements ResultCallback, OutcomeCallback {
    public final UpdateAcknowledgementStateListener listener;

    public AcknowledgementCallback(final UpdateAcknowledgementStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(final Throwable t) {
        RuStoreUnityPayClient.c(this.listener, t);
    }

    @Override
    public void onSuccess(final Object o) {
        // The success value is cast to AcknowledgementState, so any other result type fails here
        // with ClassCastException.
        RuStoreUnityPayClient.n(this.listener, (AcknowledgementState) o);
    }
}
