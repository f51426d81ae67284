/*
 * Casts each received value to sd and forwards it, with the stored target and callback, to wb0.b
 * when mode is 0 or to wb0.a for any other mode. The mode is fixed at construction, so one
 * instance always takes the same branch.
 */
package unnamed;

public final class DispatchingConsumer implements yads.of1 {
    public final int mode;
    public final yads.qd target;
    public final yads.yl1 callback;

    public DispatchingConsumer(yads.qd target, yads.yl1 callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        switch (mode) {
            case 0: {
                yads.yl1 callback = this.callback;
                yads.sd value = (yads.sd) obj;
                yads.wb0.b(this.target, callback, value);
                return;
            }
            default: {
                yads.yl1 callback = this.callback;
                yads.sd value = (yads.sd) obj;
                yads.wb0.a(this.target, callback, value);
                return;
            }
        }
    }
}
