/*
 * Value key built from a string, a byte payload and a config. equals compares the payload by
 * contents, not by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey extends CacheKeyBase {
    public final String key;
    public final byte[] payload;
    public final KeyConfig config;

    public CacheKey(String key, byte[] payload, KeyConfig config) {
        this.key = key;
        this.payload = payload;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CacheKeyBase) {
            CacheKeyBase other = (CacheKeyBase) obj;
            if (this.key.equals(((CacheKey) other).key)) {
                boolean z = other instanceof CacheKey;
                if (Arrays.equals(this.payload, z ? ((CacheKey) other).payload : ((CacheKey) other).payload) && this.config.equals(((CacheKey) other).config)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal keys hash equally. The 1000003
        // multiply-and-XOR chain mixes the key hash, then Arrays.hashCode of the payload contents,
        // then the config hash.
        return ((((this.key.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.config.hashCode();
    }
}
