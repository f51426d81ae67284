/*
 * Pairs a cache name with a CacheValue as a key with value equality: two keys match only when they
 * are the same class and both fields are equal.
 */
package unnamed

class CompositeKey(val cacheName: String, val cacheValue: CacheValue) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CompositeKey
        if (cacheName != other.cacheName) return false
        if (cacheValue != other.cacheValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cacheName.hashCode()
        // The hash is 31 times the name's hash plus the value's hash, so equal keys always hash
        // alike.
        result = 31 * result + cacheValue.hashCode()
        return result
    }
}
