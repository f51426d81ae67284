/*
 * Holds the resume state of one suspended call into FallbackProgressSource. invokeSuspend stores
 * the delivered result, sets the sign bit of label and re-enters resolveSuspending with this
 * frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final FallbackProgressSource owner;

    public SuspendContinuation(FallbackProgressSource fallbackProgressSource, ContinuationFrame continuation) {
        super(continuation);
        this.owner = fallbackProgressSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSuspending(this);
    }
}
