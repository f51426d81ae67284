/*
 * Builds a frozen component registry when constructed and runs image requests through an
 * interceptor chain made from it. The constructor registers built-in mappers, keyers and fetcher
 * and decoder factories, copies each list into an immutable list, places an ImageInterceptor after
 * the registered interceptors, and registers component callbacks with the context. executeRequest
 * rebuilds a request with the loader's defaults and watches its lifecycle. It runs the chain on
 * the request's dispatcher and turns any failure other than cancellation into an error result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class ImageLoader(
    val context: Context,
    val requestDefaults: ImageLoaderConfig,
    val memoryCache: SynchronizedLazy<MemoryCache>,
    fetcherLazy: SynchronizedLazy<Fetcher.Factory<*>>,
    decoderLazy: SynchronizedLazy<Decoder.Factory>,
    componentRegistry: ComponentRegistry,
    httpTransport: HttpTransport,
) {

    /**
     * The supervisor job keeps one failing child coroutine from cancelling its siblings, and work
     * already on the main thread starts without a redispatch.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ExceptionHandler(CoroutineExceptionHandler))
    private val componentCallbacks = LoaderComponentCallbacks(this, context)
    /**
     * Gets the same callbacks object that is registered with the context; executeRequest later
     * uses it to build error results.
     */
    val requestDelegate = IndexedNodeFilterImpl(this, componentCallbacks)
    val cacheHolder = memoryCache
    val registry: ComponentRegistry
    val interceptors: List<Any>

    init {
        // Components are registered in the order written, so Uri ends up with two mappers and four
        // fetcher factories.
        val builder = RegistryBuilder(componentRegistry)
        builder.withRegistration(BuiltInMapper(2), HttpUrl::class.java)
        builder.withRegistration(BuiltInMapper(5), String::class.java)
        builder.withRegistration(BuiltInMapper(1), Uri::class.java)
        builder.withRegistration(BuiltInMapper(4), Uri::class.java)
        builder.withRegistration(BuiltInMapper(3), Int::class.javaObjectType)
        builder.withRegistration(BuiltInMapper(0), ByteArray::class.java)
        val keyers = builder.keyers
        keyers.add(BuiltInKeyer(1) to Uri::class.java)
        keyers.add(BuiltInKeyer(0) to File::class.java)
        // This factory gets the lazy holders themselves rather than their values.
        builder.withTyped(LazyFetcherFactory(decoderLazy, fetcherLazy), Uri::class.java)
        builder.withTyped(BuiltInFetcherFactory(5), File::class.java)
        builder.withTyped(BuiltInFetcherFactory(0), Uri::class.java)
        builder.withTyped(BuiltInFetcherFactory(3), Uri::class.java)
        builder.withTyped(BuiltInFetcherFactory(6), Uri::class.java)
        builder.withTyped(BuiltInFetcherFactory(4), Drawable::class.java)
        builder.withTyped(BuiltInFetcherFactory(1), Bitmap::class.java)
        builder.withTyped(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        val decoderFactories = builder.decoderFactories
        decoderFactories.add(DecoderFactory())
        // The registry is built from copies, so later changes to the builder's lists do not reach
        // it.
        val interceptorList = ListUtils.immutableCopy(builder.interceptors)
        val mapperList = ListUtils.immutableCopy(builder.mappers)
        val keyerList = ListUtils.immutableCopy(keyers)
        val fetcherList = ListUtils.immutableCopy(builder.fetcherFactories)
        val decoderList = ListUtils.immutableCopy(decoderFactories)
        registry = ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList)
        // The ImageInterceptor sits after every registered interceptor, while registry keeps the
        // list without it.
        interceptors = interceptorList + ImageInterceptor(this, requestDelegate)
    }

    private val systemCallbacks = AtomicBoolean(false)

    init {
        // Runs after every field above is set, so callbacks from the context see a fully built
        // loader.
        context.registerComponentCallbacks(componentCallbacks)
    }

    companion object {

        @JvmStatic
        fun dispatchResult(result: ErrorResult, target: ImageTarget?, listener: RequestListener) {
            val request = result.request
            if (target is TransitionTarget) {
                request.transitionFactory
            }
        }

        @JvmStatic
        suspend fun executeRequest(loader: ImageLoader, initialRequest: ImageRequest, type: Int): RequestResult {
            val job = coroutineContext.job
            val lifecycle = initialRequest.lifecycle
            // The observer links the request lifecycle to the current job, and the finally block
            // removes it on success, failure and cancellation.
            val observer = RequestObserver(lifecycle, job)
            val builder = initialRequest.newBuilder()
            builder.defaults = loader.requestDefaults
            builder.flags = 0
            val request = builder.build()
            val listener = RequestListener.NONE
            try {
                return try {
                    // Null data throws before the observer is added, and the catch below turns
                    // that into an error result.
                    if (request.data == DataMarkers.NULL_DATA) {
                        throw NullRequestDataException("The request's data is null.")
                    }
                    lifecycle.addObserver(observer)
                    // Only this mode waits for the lifecycle to reach the started state.
                    if (type == 0) {
                        request.lifecycle.awaitStarted()
                    }
                    // Reading the lazy value initializes the memory cache.
                    loader.cacheHolder.value
                    request.target?.onStart(null)
                    val placeholderBitmap: Bitmap? = null
                    val size = request.sizeResolver.size()
                    val result: RequestResult = withContext(request.dispatcher) {
                        InterceptorChain(request, loader, size, listener, placeholderBitmap).proceed()
                    }
                    if (result is SuccessResult) {
                        val target = request.target
                        val resultRequest = result.request
                        if (target is TransitionTarget) {
                            resultRequest.transitionFactory
                        }
                    } else if (result is ErrorResult) {
                        dispatchResult(result, request.target, listener)
                    }
                    result
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                    // reported as an error result.
                    if (e is CancellationException) {
                        throw e
                    }
                    // Any other throwable becomes an error result built by the request delegate,
                    // which is dispatched to the target and then returned.
                    val errorResult = loader.requestDelegate.errorResult(request, e)
                    dispatchResult(errorResult, request.target, listener)
                    errorResult
                }
            } finally {
                observer.lifecycle.removeObserver(observer)
            }
        }
    }
}
