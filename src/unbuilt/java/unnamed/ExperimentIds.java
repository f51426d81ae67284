/*
 * Immutable pair of clear and encrypted byte arrays, with equals, hashCode and toString all based
 * on array contents.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase other = (ExperimentIdsBase) obj;
            boolean z = other instanceof ExperimentIds;
            // Arrays.equals compares the arrays element by element, and it treats two null arrays
            // as equal.
            if (Arrays.equals(this.clearBlob, z ? ((ExperimentIds) other).clearBlob : ((ExperimentIds) other).clearBlob) && Arrays.equals(this.encryptedBlob, z ? ((ExperimentIds) other).encryptedBlob : ((ExperimentIds) other).encryptedBlob)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same multiply-and-XOR mixing over both array content hashes, so arrays with equal
        // contents give equal hashes even as distinct objects.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as signed decimals, for example [1, -2], and prints
        // "null" for a null array.
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
