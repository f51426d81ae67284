/*
 * Runnable that, when run, passes its stored target to one of two static methods on
 * com.applovin.impl.sdk.e, chosen by a fixed action code.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.sdk.e target;

    public DelegatingRunnable(com.applovin.impl.sdk.e target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        com.applovin.impl.sdk.e target = this.target;
        // Action 0 calls b; any other value, such as 1 or -1, calls c.
        switch (action) {
            case 0:
                com.applovin.impl.sdk.e.b(target);
                break;
            default:
                com.applovin.impl.sdk.e.c(target);
                break;
        }
    }
}
