/*
 * Pairs an enabled flag with an optional listener. ENABLED and DISABLED are shared instances with
 * no listener.
 */
package io.bidmachine.util;

public final class Policy {

    public static final Policy ENABLED = new Policy(true, null);
    public static final Policy DISABLED = new Policy(false, null);

    public final boolean enabled;
    public final PolicyListener callback;

    public Policy(boolean enabled, PolicyListener callback) {
        this.enabled = enabled;
        this.callback = callback;
    }
}
