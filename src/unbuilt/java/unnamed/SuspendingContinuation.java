/*
 * Continuation that records a resumed result and re-enters its owner's proceed with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public InterceptorChain stateMachine;
    public ImageInterceptor frame;
    public Object result;
    public int label;
    public final InterceptorChain owner;

    public SuspendingContinuation(InterceptorChain owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping the low bits, before handing itself to proceed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
