/*
 * Runnable that runs one of three static X5 operations on the stored target, so each can be posted
 * to an executor or handler.
 */
package unnamed;

import com.inmobi.media.X5;

public final class DispatchRunnable10 implements Runnable {
    public final int index;
    public final X5 target;

    public DispatchRunnable10(X5 x5, int i) {
        this.index = i;
        this.target = x5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        X5 x5 = this.target;
        // Index 0 runs a, 1 runs b, and any other value runs c.
        switch (i) {
            case 0:
                X5.a(x5);
                return;
            case 1:
                X5.b(x5);
                return;
            default:
                X5.c(x5);
                return;
        }
    }
}
