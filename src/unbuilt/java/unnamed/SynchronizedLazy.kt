/*
 * Thread-safe lazy holder using double-checked locking over a volatile cache, guarded by the given
 * lock or by the instance itself.
 */
package unnamed

import java.io.Serializable

internal class SynchronizedLazy(initializer: () -> Any?, lock: Any? = null) : LazyValue, Serializable {
    private var initializer: (() -> Any?)? = initializer

    @Volatile
    private var cachedValue: Any? = UninitializedValue.INSTANCE

    private val lock: Any = lock ?: this

    override val value: Any?
        get() {
            val current = cachedValue
            if (current !== UninitializedValue.INSTANCE) {
                return current
            }
            // The second check under the lock stops a waiting thread from rerunning the
            // initializer; clearing it afterwards releases what it captured.
            return synchronized(lock) {
                val synchronizedValue = cachedValue
                if (synchronizedValue !== UninitializedValue.INSTANCE) {
                    synchronizedValue
                } else {
                    // If the initializer throws, the cache stays uninitialized and the next access
                    // runs it again.
                    val newValue = initializer!!()
                    cachedValue = newValue
                    initializer = null
                    newValue
                }
            }
        }

    override val isInitialized: Boolean
        get() = cachedValue !== UninitializedValue.INSTANCE

    override fun toString(): String {
        return if (isInitialized) {
            value.toString()
        } else {
            "Lazy value not initialized yet."
        }
    }

}
