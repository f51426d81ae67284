/*
 * Builds an AdError log message on demand, choosing the builder by kind. Kinds 0 to 2 delegate to
 * AdRequest or AdResponseAdProcessCallback.
 */
package io.bidmachine;

import io.bidmachine.utils.AdError;

public final class LazyResultValue implements io.bidmachine.utils.lazy.LazyValue {

    public final int kind;
    public final AdError error;

    public LazyResultValue(AdError error, int i) {
        this.kind = i;
        this.error = error;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AdRequest.errorMessageForKind0(this.error);
            case 1:
                return AdResponseAdProcessCallback.errorMessageForKind1(this.error);
            case 2:
                return AdResponseAdProcessCallback.errorMessageForKind2(this.error);
            case 3:
            default:
                // Kind 3 and any unknown kind join the error's text, and a null error prints as
                // "null".
                return "Dispatching tracking fail to server - " + this.error;
        }
    }
}
