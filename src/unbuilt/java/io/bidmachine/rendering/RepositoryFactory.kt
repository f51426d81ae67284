/*
 * Keeps process-wide render state in a companion object and builds RenderRepository instances that
 * obtain their cache manager through a kind 0 CacheLambda.
 */
package io.bidmachine.rendering

import com.moloco.sdk.internal.services.usertracker.a
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h
import io.bidmachine.rendering.internal.RenderDefaults
import io.bidmachine.rendering.internal.repository.RenderRepository
import io.bidmachine.util.Dispatchers2
import io.bidmachine.util.cache.MediaFileCacheManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import unnamed.ServiceFactory

abstract class RepositoryFactory {

    companion object {
        val initialized = AtomicBoolean(false)

        @Volatile
        var renderState: ServiceFactory? = null

        var userTracker: a? = null

        var mediaHelper: h? = null

        /**
         * Each call makes a new main-dispatcher scope under a SupervisorJob, so one failed child
         * coroutine does not cancel its siblings.
         */
        fun createRepository(cache: MediaFileCacheManager): RenderRepository =
            RenderRepository(
                CacheLambda(cache, 0),
                CoroutineScope(SupervisorJob() + Dispatchers2.DEFAULT.getMainDispatcher()),
                RenderDefaults.config,
            )
    }
}
