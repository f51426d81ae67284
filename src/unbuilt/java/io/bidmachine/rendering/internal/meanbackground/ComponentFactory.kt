/*
 * Builds one module component picked by op, reading owner fields only when invoked. Op 0 gives a
 * PerformanceMeasurer over utilsHelper, op 1 a BitmapCollector, and any other value a
 * CoroutineTaskManager over the owner's coroutine context; each result is cast unchecked to T.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.util.log.LogSink
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager
import kotlin.coroutines.CoroutineContext

internal class ComponentFactory<out T>(private val owner: MeanBackgroundModule, private val op: Int) : Function0<T?> {

    override fun invoke(): T? {
        when(op) {
            0 -> return PerformanceMeasurer(owner.utilsHelper.value as LogSink) as T?
            1 -> {
                // With default params the downscale config gets 200 and 512 px, and the collector
                // gets the handler of the background task manager.
                with(owner.config as MeanBackgroundParams) {
                    return BitmapCollector(
                        DownscaleConfig(
                            dimensionsRangePx.first,
                            dimensionsRangePx.last,
                        ),
                        DispatcherProvider,
                        (owner.handlerTaskManager.value as HandlerTaskManager).handler
                    ) as T?
                }
            }
            else -> return CoroutineTaskManager((owner.coroutineContext as CoroutineContext)) as T?
        }
    }
}
