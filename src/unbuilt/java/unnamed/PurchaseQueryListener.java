/*
 * Billing-client listener that sends each purchase-query response, together with the stored
 * handler and callback, to one of two static wa handlers chosen by variant.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ra;
import com.inmobi.media.wa;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final int variant;
    public final wa handler;
    public final Function1 callback;

    /**
     * The ra callback is stored as a Function1 and passed along with the billing result and
     * purchase list.
     */
    public PurchaseQueryListener(wa handler, ra callback, int i) {
        this.variant = i;
        this.handler = handler;
        this.callback = callback;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int i = this.variant;
        Function1 function1 = this.callback;
        wa handler = this.handler;
        // Variant 0 goes to wa.a, and any other value to wa.b.
        switch (i) {
            case 0:
                wa.a(handler, function1, billingResult, list);
                return;
            default:
                wa.b(handler, function1, billingResult, list);
                return;
        }
    }
}
