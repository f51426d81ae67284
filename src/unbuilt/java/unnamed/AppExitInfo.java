/*
 * Immutable record of one process exit, holding its identifiers, reason, importance, memory
 * figures, timestamp, an optional trace file and an optional build-id mapping list. equals,
 * hashCode and toString all cover the same nine fields, so two records built from equal values
 * compare equal and hash alike. processName is dereferenced by all three methods without a null
 * check, so it must not be null; traceFile and buildIdMappingForArch may be null.
 */
package unnamed;

import java.util.List;

public final class AppExitInfo extends ExitInfoRecord {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    /**
     * May be null; when present it is compared with List.equals, so element order matters for
     * equality.
     */
    public final List buildIdMappingForArch;

    public AppExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss,
                      long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExitInfoRecord)) {
            return false;
        }
        AppExitInfo other = (AppExitInfo) obj;
        // Primitive fields are compared by value and processName by equals; the two nullable
        // fields are checked only after all of these match.
        if (this.pid != other.pid || !this.processName.equals(other.processName) ||
            this.reasonCode != other.reasonCode || this.importance != other.importance ||
            this.pss != other.pss || this.rss != other.rss || this.timestamp != other.timestamp) {
            return false;
        }
        // A null trace file equals only another null trace file; a non-null one must be equal by
        // String.equals.
        String traceFile = this.traceFile;
        if (traceFile == null) {
            if (other.traceFile != null) {
                return false;
            }
        } else if (!traceFile.equals(other.traceFile)) {
            return false;
        }
        List buildIdMapping = this.buildIdMappingForArch;
        // Same null rule as traceFile: both null counts as equal, and exactly one null counts as
        // unequal.
        if (buildIdMapping == null) {
            if (other.buildIdMappingForArch != null) {
                return false;
            }
        } else if (!buildIdMapping.equals(other.buildIdMappingForArch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the running value is multiplied by 1000003, so field order
        // changes the result; int overflow simply wraps around.
        int processNameHash = (((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003;
        long pssLong = this.pss;
        // Folds the 64-bit value into 32 bits as Long.hashCode does: for pss = 0x1_00000002 the
        // high word 1 XOR the low word 2 gives 3.
        int pssHash = (int) (pssLong ^ (pssLong >>> 32));
        long rssLong = this.rss;
        int rssHash = (int) (rssLong ^ (rssLong >>> 32));
        long timestampLong = this.timestamp;
        int timestampHash = (int) (timestampLong ^ (timestampLong >>> 32));
        int hash = (((((processNameHash ^ this.reasonCode) * 1000003 ^ this.importance) * 1000003) ^ pssHash) * 1000003 ^ rssHash) * 1000003 ^ timestampHash;
        String traceFile = this.traceFile;
        // A null trace file contributes 0, which keeps the hash consistent with the null-tolerant
        // equals.
        int hash2 = ((hash * 1000003) ^ (traceFile == null ? 0 : traceFile.hashCode())) * 1000003;
        List buildIdMapping = this.buildIdMappingForArch;
        int buildIdHash = buildIdMapping == null ? 0 : buildIdMapping.hashCode();
        // The list hash is XORed in last with no further multiply, and a null list contributes 0.
        return buildIdHash ^ hash2;
    }

    @Override
    public final String toString() {
        int pid = this.pid;
        String processName = this.processName;
        int reasonCode = this.reasonCode;
        int importance = this.importance;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        String traceFile = this.traceFile;
        List buildIdMapping = this.buildIdMappingForArch;
        int length = processName.length();
        // Initial builder capacity is estimated from the fixed label text plus the name and
        // trace-file lengths; it is only a hint, so longer output still grows the builder.
        int sb = 369 + length;
        // A null trace file prints as the text null, the same as a null list does below.
        String str = traceFile == null ? "null" : traceFile;
        StringBuilder sb2 = new StringBuilder(sb + str.length());
        sb2.append("ApplicationExitInfo{pid=");
        sb2.append(pid);
        sb2.append(", processName=");
        sb2.append(processName);
        sb2.append(", reasonCode=");
        sb2.append(reasonCode);
        sb2.append(", importance=");
        sb2.append(importance);
        sb2.append(", pss=");
        sb2.append(pss);
        sb2.append(", rss=");
        sb2.append(rss);
        sb2.append(", timestamp=");
        sb2.append(timestamp);
        sb2.append(", traceFile=");
        sb2.append(str);
        sb2.append(", buildIdMappingForArch=");
        sb2.append(buildIdMapping != null ? buildIdMapping : "null");
        sb2.append("}");
        return sb2.toString();
    }
}
