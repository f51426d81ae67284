/*
 * Formats a BidToken log line on demand: kind 0 gives its id, and any other kind gives an expiry
 * line with the id.
 */
package io.bidmachine;

import unnamed.FormatUtils;

public final class LazyBidTokenValue implements io.bidmachine.utils.lazy.LazyValue {

    public final int kind;
    public final BidToken token;

    public LazyBidTokenValue(BidToken token, int i) {
        this.kind = i;
        this.token = token;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                // getId is called only here, so the token is read when the message is built, not
                // when the value is created.
                return FormatUtils.concat("BidTokenId - ", this.token.getId());
            case 1:
            default:
                return FormatUtils.concat("BidToken expired - ", this.token.getId());
        }
    }
}
