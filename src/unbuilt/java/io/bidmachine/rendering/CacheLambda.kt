/*
 * Supplies one of four values from a media file cache on each invoke, chosen by kind: the cache
 * itself, a new snapshot, a text report of file holders, or a new IO coroutine scope.
 */
package io.bidmachine.rendering

import io.bidmachine.util.cache.CacheSnapshot
import io.bidmachine.util.cache.MediaFileCacheManager
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CacheLambda(
    private val cache: MediaFileCacheManager,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Kind 0 returns the same manager on every call, while kind 1 and any kind outside 0 to 2,
     * negatives included, build a new object on every call.
     */
    override fun invoke(): Any = when (kind) {
        0 -> cache
        1 -> CacheSnapshot(cache.dispatchers, cache.logger)
        2 -> {
            val sb = StringBuilder("Holder stat:")
            // Reads usageMap under cache.lock; with one file a.mp4 held by x and y, the result is
            // "Holder stat:\nFile: a.mp4\nHolders: [x, y]".
            synchronized(cache.lock) {
                if (cache.usageMap.isEmpty()) {
                    sb.append("\n No active holds")
                } else {
                    cache.usageMap.forEach { (fileName, holders) ->
                        sb.append("\nFile: $fileName")
                            .append("\nHolders: [${holders.joinToString(", ")}]")
                    }
                }
            }
            sb.toString()
        }

        else -> CoroutineScope(SupervisorJob() + cache.dispatchers.getIoDispatcher())
    }
}
