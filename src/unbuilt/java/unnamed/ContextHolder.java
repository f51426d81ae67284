/*
 * Pairs a billing connector with an Android context in one immutable holder.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final BillingConnector store;
    public final Context context;

    public ContextHolder(BillingConnector billingConnector, Context context) {
        this.store = billingConnector;
        this.context = context;
    }
}
