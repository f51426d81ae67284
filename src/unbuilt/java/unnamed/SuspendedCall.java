/*
 * Continuation object that stores a resumed result and re-enters SuspendStep.execute with itself.
 */
package unnamed;

import java.io.IOException;

public final class SuspendedCall extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendStep source;

    public SuspendedCall(SuspendStep suspendStep, BaseContinuation continuation) {
        super(continuation);
        this.source = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sets the sign bit of label before re-entering execute with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.execute(null, this);
    }
}
