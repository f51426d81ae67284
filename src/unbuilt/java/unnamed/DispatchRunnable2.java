/*
 * Deferred call that passes the stored target, event and listener to the dispatcher, with the
 * dispatcher method picked by kind.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final yads.wf1 event;
    public final yads.tm1 target;
    public final yads.sm1 dispatcher;
    public final yads.yl1 listener;
    public final int kind;

    /**
     * The index argument becomes kind. Argument order differs from field order, so check positions
     * when adding call sites.
     */
    public DispatchRunnable2(yads.sm1 dispatcher, yads.tm1 target, yads.wf1 event, yads.yl1 listener, int index) {
        this.kind = index;
        this.dispatcher = dispatcher;
        this.target = target;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int k = this.kind;
        yads.yl1 listener = this.listener;
        yads.wf1 event = this.event;
        yads.tm1 target = this.target;
        yads.sm1 dispatcher = this.dispatcher;
        // Kind 0 calls b and kind 1 calls a. Every other kind falls to c.
        switch (k) {
            case 0:
                dispatcher.b(target, event, listener);
                return;
            case 1:
                dispatcher.a(target, event, listener);
                return;
            default:
                dispatcher.c(target, event, listener);
                return;
        }
    }
}
