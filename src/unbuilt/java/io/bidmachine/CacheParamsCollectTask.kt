/*
 * Gathers cache parameters for one ad response and event type, then passes them to a callback on
 * the collector's main dispatcher. Each of the two adapters on the collector adds entries only
 * when the event type is in its enabled set. The adaptive-resources entries are merged second, so
 * they overwrite any matching keys.
 */
package io.bidmachine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import io.bidmachine.util.taskmanager.BaseTask

class CacheParamsCollectTask(
    private val collector: AdResponseCacheParamsCollector,
    private val eventType: TrackEventType,
    private val adResponse: AdResponse?,
    private val callback: AdResponseCacheParamsCollector.Callback
) : BaseTask() {

    override suspend fun doAction(context: CoroutineContext) {
        val params = mutableMapOf<String, String>()
        if (collector.adResponseCacheEnabledEvents.contains(eventType)) {
            // If this step throws, or the ad response is null, this source is skipped and nothing
            // is added from it.
            runCatching { adResponse?.let { collector.adResponseCacheParamsAdapter.getCacheParams(it) } }.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    params.putAll(it)
                }
            }
        }
        if (collector.adaptiveResourcesCacheEnabledEvents.contains(eventType)) {
            runCatching { adResponse?.adObject?.params?.adaptiveResources?.let { collector.adaptiveResourcesCacheParamsAdapter.getCacheParams(it) } }.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    params.putAll(it)
                }
            }
        }
        params.let {
            collector.logger.d("AdResponseCacheParamsCollector") {
                "CacheParamsCollectTask: cache params: $it"
            }
            // The callback is called even when the map is empty.
            withContext(collector.mainDispatcher) {
                callback(it)
            }
        }
    }
}
