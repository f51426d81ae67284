/*
 * Handles a response map whose "s" entry is a status and "d" entry a detail message, routed by
 * variant. Variant 0 reports the outcome to a request listener: it passes two nulls on "ok", or
 * the status and message otherwise. Any other variant ignores success and logs failures to the
 * connection's logger, only when debug logging is on.
 */
package unnamed;

import java.util.Map;

public final class StatsResponseCallback implements StatsCallback {
    public final int variant;
    public final Object target;

    public StatsResponseCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onResponse(Map map) {
        String errorReason = null;
        switch (variant) {
            case 0: {
                String status = (String) map.get("s");
                String errorMessage;
                // A missing "s" entry leaves status null, and calling equals on it throws
                // NullPointerException.
                if (!status.equals("ok")) {
                    errorMessage = (String) map.get("d");
                    errorReason = status;
                } else {
                    errorMessage = null;
                }
                ((RequestResultListener) target).onRequestResult(errorReason, errorMessage);
                return;
            }
            default: {
                ConnectionLogger logger = ((RealtimeConnection) target).logger;
                String status = (String) map.get("s");
                if (!status.equals("ok")) {
                    String errorMessage = (String) map.get("d");
                    // The check comes before building the message so that no string is
                    // concatenated when debug output is off.
                    if (logger.isDebugEnabled()) {
                        logger.debug(Strings.concat("Failed to send stats: ", status, " (message: ", errorMessage, ")"), null);
                    }
                }
                return;
            }
        }
    }
}
