/*
 * Immutable 128-bit identifier held as two longs, compared by both halves and rendered as
 * hyphenated hex.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final UuidSerializer NIL_SERIALIZER = new UuidSerializer();
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long leastSignificantBits;
    public final long mostSignificantBits;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        if (this.mostSignificantBits != uuid.mostSignificantBits || this.leastSignificantBits != uuid.leastSignificantBits) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds both halves into 32 bits by XOR: most = 1 and least = 3 give j = 2 and a hash of
        // 2.
        long j = this.mostSignificantBits ^ this.leastSignificantBits;
        return ((int) (j >> 32)) ^ ((int) j);
    }

    @Override
    public final String toString() {
        // Fills a 36-byte ASCII buffer in the 8-4-4-4-12 layout, with hex groups starting at 0, 9,
        // 14, 19 and 24 and byte 45, a hyphen, at positions 8, 13, 18 and 23.
        byte[] bArr = new byte[36];
        long j = this.mostSignificantBits;
        long j2 = this.leastSignificantBits;
        ResourceUtils2.encodeHexBytes(j >>> 32, bArr, 0, 4);
        bArr[8] = 45;
        ResourceUtils2.encodeHexBytes(j >>> 16, bArr, 9, 2);
        bArr[13] = 45;
        ResourceUtils2.encodeHexBytes(j, bArr, 14, 2);
        bArr[18] = 45;
        ResourceUtils2.encodeHexBytes(j2 >>> 48, bArr, 19, 2);
        bArr[23] = 45;
        ResourceUtils2.encodeHexBytes(j2, bArr, 24, 6);
        return kotlin.text.b.h(bArr);
    }

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }
}
