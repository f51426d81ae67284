/*
 * Wires the background-color sampling components together and builds per-use objects from them.
 * The no-argument constructor builds the coroutine context, the default params, the result cache
 * and the samplers eagerly. It defers the task managers, logger, measurer, helper and collector to
 * lazies, which read those fields back through ComponentFactory. Most members are typed Any or
 * SynchronizedLazy<*>, so createNativeAd and createExtractor cast them back to concrete types at
 * call time.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.content.Context
import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import unnamed.ContextComponentFactory
import unnamed.ContextHandlerTaskManagerFactory
import unnamed.ContextResultCacheFactory
import unnamed.ContextSamplerFactory
import unnamed.ContextTaskManagerFactory
import unnamed.ContextUtilsHelperFactory
import unnamed.LazyFactory
import unnamed.ServiceFactory
import unnamed.SynchronizedLazy

internal class MeanBackgroundModule {
    val performanceMeasurer: SynchronizedLazy<*>
    val samplingConfig: Any
    val config: Any
    val sampler: Any
    val coroutineContext: Any
    val resultCache: Any
    val utilsHelper: SynchronizedLazy<*>
    val helper: SynchronizedLazy<*>
    val handlerTaskManager: SynchronizedLazy<*>
    val coroutineTaskManager: SynchronizedLazy<*>
    val collector: SynchronizedLazy<*>

    companion object {
        // Volatile so a module stored from one thread is seen by readers on other threads.
        @Volatile
        var instance: MeanBackgroundModule? = null
    }

    constructor() {
        // The SupervisorJob keeps one failed child from cancelling the module's other coroutines.
        val context = SupervisorJob() + DispatcherProvider.dispatcher()
        val params = MeanBackgroundParams()
        coroutineContext = context
        config = params
        // ComponentFactory reads this module's fields only when its lazy is first read; op 2
        // yields the coroutine task manager.
        coroutineTaskManager = LazyFactory.create(ComponentFactory<CoroutineTaskManager>(this, 2))
        handlerTaskManager = LazyFactory.create(BackgroundTaskManagerFactory)
        utilsHelper = LazyFactory.create(DefaultHelperFactory)
        performanceMeasurer = LazyFactory.create(ComponentFactory<Any>(this, 0))
        helper = LazyFactory.create(SupplierFactory)
        collector = LazyFactory.create(ComponentFactory<Any>(this, 1))
        resultCache = ScalingStrategy()
        // With default params this is 512 px, and it is passed to both sampling strategies below.
        val maxDimensionPx = params.dimensionsRangePx.last
        val samplingStrategy = io.bidmachine.media3.container.k(maxDimensionPx)
        val sampleConfig = SampleConfig(
            params.maxOffsetPx,
            params.maxSampleSizePx,
            samplingStrategy,
        )
        sampler = io.bidmachine.media3.exoplayer.drm.c(sampleConfig, 28)
        // A separate strategy instance from the one inside sampler, built from the same maximum
        // dimension.
        samplingConfig = SamplingStrategyConfig(io.bidmachine.media3.container.k(maxDimensionPx))
    }

    // Context-based setup: every member is provided lazily
    internal constructor(context: Context) {
        coroutineTaskManager = LazyFactory.create(ContextTaskManagerFactory)
        handlerTaskManager = LazyFactory.create(ContextHandlerTaskManagerFactory)
        utilsHelper = LazyFactory.create(ContextUtilsHelperFactory)
        performanceMeasurer = LazyFactory.create(ContextComponentFactory(this, 3))
        helper = LazyFactory.create(ServiceFactory(context, 6))
        collector = LazyFactory.create(ContextComponentFactory(this, 1))
        coroutineContext = LazyFactory.create(ContextComponentFactory(this, 0))
        config = LazyFactory.create(ServiceFactory(context, 7))
        resultCache = LazyFactory.create(ContextResultCacheFactory)
        sampler = LazyFactory.create(ContextSamplerFactory)
        samplingConfig = LazyFactory.create(ContextComponentFactory(this, 2))
    }

    /**
     * Passes the coroutine context, the sampling config, a callback carrying a
     * BackgroundColorConfig and the shared result cache to o. backgroundColor may be null, and the
     * defaults give thresholds of 0.01, 0.02 and 0.04.
     */
    fun createNativeAd(backgroundColor: Int?) = run {
        val params = config as MeanBackgroundParams
        com.moloco.sdk.internal.publisher.nativead.o(
            coroutineContext as CoroutineContext,
            samplingConfig as SamplingStrategyConfig,
            io.bidmachine.media3.exoplayer.drm.c(
                BackgroundColorConfig(
                    backgroundColor,
                    params.detectorAlphaThreshold,
                    params.detectorTolerance,
                    params.detectorBrightnessThreshold,
                ),
                29,
            ),
            resultCache as ScalingStrategy,
        )
    }

    /**
     * Passes a StepSamplingConfig and the shared result cache to x; with default params
     * createExtractor(300) yields the values 300, 512, 1 and 8.
     */
    fun createExtractor(maxDimensionPx: Int) = run {
        val params = config as MeanBackgroundParams
        io.bidmachine.media3.extractor.ts.x(
            StepSamplingConfig(
                maxDimensionPx,
                params.dimensionsRangePx.last,
                params.sampleStepRangePx.first,
                params.sampleStepRangePx.last,
            ),
            resultCache as ScalingStrategy,
        )
    }
}
