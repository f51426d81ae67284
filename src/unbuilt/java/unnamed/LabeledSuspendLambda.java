/*
 * Coroutine body that calls a stored two-argument block with a stored receiver and itself as the
 * continuation, tracking progress in label. Label 0 starts the block, label 1 returns the value it
 * was resumed with, and any later resume goes to the completed-coroutine error path.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LabeledSuspendLambda extends SuspendLambdaBase {
    /**
     * 0 before start, 1 after the block was invoked, 2 once the result has been returned.
     */
    public int label;

    public final Function2 block;

    public final Object receiver;

    public LabeledSuspendLambda(
            Function2 function2,
            Object obj,
            Continuation2 continuation) {
        super(continuation);
        this.block = function2;
        this.receiver = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            // Label is advanced before the block runs, so a later resume lands in the label 1
            // branch.
            this.label = 1;
            ResourceUtils2.throwIfFailure(obj);
            Function2 function2 = this.block;
            ci3.d(2, function2);
            // The block's return value is returned unchanged.
            return ((Function2) function2).invoke(this.receiver, this);
        }
        if (i == 1) {
            this.label = 2;
            ResourceUtils2.throwIfFailure(obj);
            return obj;
        }
        io.bidmachine.media3.extractor.ts.d0.m("This coroutine had already completed");
        return null;
    }
}
