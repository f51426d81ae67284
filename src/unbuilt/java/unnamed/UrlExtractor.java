/*
 * Reads the web authorization URL from a payment store and resets the store's result, payment,
 * settings and state holders.
 */
package unnamed;

import ru.rustore.sdk.pay.model.Url;

public final class UrlExtractor {
    public final PaymentStore state;

    /**
     * getClass() makes a null store fail here with NullPointerException.
     */
    public UrlExtractor(PaymentStore paymentStore) {
        paymentStore.getClass();
        this.state = paymentStore;
    }

    public final Url consumeUrl() {
        WebConfig webConfig;
        PaymentStore paymentStore = this.state;
        PaymentSettingsSource nm = (PaymentSettingsSource) paymentStore.settingsHolder.ref.get();
        if (nm instanceof WebConfig) {
            webConfig = (WebConfig) nm;
        } else {
            webConfig = null;
        }
        // Cleared only after the settings have been read; the reset runs whether or not a
        // WebConfig was found, and null is returned when none was.
        paymentStore.resultHolder.ref.set(null);
        paymentStore.paymentHolder.ref.set(null);
        paymentStore.settingsHolder.ref.set(null);
        StateHolder5 g = paymentStore.stateHolder;
        g.getClass();
        g.state = new LoadedState(false);
        if (webConfig != null) {
            return webConfig.authUrl;
        }
        return null;
    }
}
