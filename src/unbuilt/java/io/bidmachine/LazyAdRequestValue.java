/*
 * Dispatches on kind to one of two AdRequest message builders; kind 0 picks the first, and 1 or
 * any other value picks the second.
 */
package io.bidmachine;

/**
 * Builds the text of an ad request log message only when it is requested.
 */
public final class LazyAdRequestValue implements io.bidmachine.utils.lazy.LazyValue {

    public final int kind;
    public final AdRequest request;
    /**
     * Passed through unchanged to the chosen builder along with the request.
     */
    public final io.bidmachine.utils.lazy.LazyValue source;

    public LazyAdRequestValue(AdRequest request, io.bidmachine.utils.lazy.LazyValue source, int i) {
        this.kind = i;
        this.request = request;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return AdRequest.requestMessageForKind0(this.request, this.source);
            case 1:
            default:
                return AdRequest.requestMessageForKind1(this.request, this.source);
        }
    }
}
