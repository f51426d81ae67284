/*
 * Runnable that forwards its target to one static el method picked by kind: 0 runs c, 1 runs b, 2
 * runs a, and any other value runs d.
 */
package unnamed;

public final class DispatchRunnable22 implements Runnable {
    public final int kind;
    public final yads.el target;

    public DispatchRunnable22(yads.el target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        yads.el target = this.target;
        switch (kind) {
            case 0:
                yads.el.c(target);
                break;
            case 1:
                yads.el.b(target);
                break;
            case 2:
                yads.el.a(target);
                break;
            default:
                yads.el.d(target);
                break;
        }
    }
}
