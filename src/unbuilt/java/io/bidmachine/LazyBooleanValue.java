/*
 * Defers a flag log message to one of three BidMachine builders. Kind 0 and 1 pick their own
 * builders; 2 or any other value uses the third.
 */
package io.bidmachine;

public final class LazyBooleanValue implements io.bidmachine.utils.lazy.LazyValue {

    public final int kind;
    /**
     * Boxed, so it may be null; the chosen builder receives it as is.
     */
    public final Boolean flag;

    public LazyBooleanValue(int i, Boolean bool) {
        this.kind = i;
        this.flag = bool;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return BidMachine.flagMessageForKind0(this.flag);
            case 1:
                return BidMachine.flagMessageForKind1(this.flag);
            case 2:
            default:
                return BidMachine.flagMessageForKind2(this.flag);
        }
    }
}
