/*
 * Holds one log upload request in final fields: wall-clock and uptime timestamps, client info, an
 * optional numeric or named log source and a list of events. equals, hashCode and toString
 * compare, mix and print the same six fields plus QosTier.DEFAULT, which is the same for every
 * instance.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends AbstractLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    /**
     * Must be non-null, because equals and hashCode call methods on it without a null check.
     */
    public final ClientInfo clientInfo;
    /**
     * May be null; equals treats two null sources as equal, and hashCode uses 0 for null.
     */
    public final Integer logSource;
    public final String logSourceName;
    /**
     * Like clientInfo, this must be non-null; equality compares the lists element by element, in
     * order.
     */
    public final ArrayList logEvents;

    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in the same order that hashCode mixes them, and the method returns
        // false at the first difference.
        if (obj instanceof AbstractLogRequest) {
            LogRequest logRequest = (LogRequest) ((AbstractLogRequest) obj);
            if (this.requestTimeMs != logRequest.requestTimeMs) {
                return false;
            }
            if (this.requestUptimeMs != logRequest.requestUptimeMs) {
                return false;
            }
            if (!this.clientInfo.equals(logRequest.clientInfo)) {
                return false;
            }
            Integer num = this.logSource;
            if (num == null) {
                if (logRequest.logSource != null) {
                    return false;
                }
            } else if (!num.equals(logRequest.logSource)) {
                return false;
            }
            String str = this.logSourceName;
            if (str == null) {
                if (logRequest.logSourceName != null) {
                    return false;
                }
            } else if (!str.equals(logRequest.logSourceName)) {
                return false;
            }
            if (!this.logEvents.equals(logRequest.logEvents)) {
                return false;
            }
            if (!QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        int hashCode = this.clientInfo.hashCode();
        Integer num = this.logSource;
        int hashCode2 = num == null ? 0 : num.hashCode();
        String str = this.logSourceName;
        // Each field's hash is XORed into a running value, which is multiplied by 1000003 between
        // fields; longs are first folded to 32 bits with x ^ (x >>> 32). For requestTimeMs 1, the
        // first step gives 1 ^ 1000003 = 1000002.
        return ((QosTier.DEFAULT.hashCode() ^ ((((hashCode2 ^ ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ hashCode) * 1000003)) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.logEvents.hashCode()) * 1000003)));
    }

    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
