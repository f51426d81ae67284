/*
 * Walks disk-cache candidates for one load. Each source key from the registry is paired with each
 * resource class that can be decoded and then transcoded to the requested type. For each pair it
 * builds a cache key, looks up a cached file, and tries that file's model loaders until one starts
 * fetching. The list of usable resource classes is read from a shared map keyed by model, resource
 * and transcode class, and is computed and stored when missing. The position lives in sourceIndex,
 * resultIndex, loaders and loaderIndex, so a later startNext call continues where the previous one
 * stopped.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DataFetcherGenerator
        implements Cancelable, DataFetcherCallback {

    public final FetchCallback callback;
    /**
     * Starts at -1 so that the first pre-increment in startNext selects class 0.
     */
    public int resultIndex = -1;

    public final DataRegistry registry;

    /**
     * Moves on only after every resource class has been tried for the current source key.
     */
    public int sourceIndex;
    public Request2 currentKey;
    public List loaders;
    public int loaderIndex;
    /**
     * Volatile so that a cancel call on another thread reads the runner that startNext assigned
     * last.
     */
    public volatile ModelLoaderRunner currentLoadData;
    public File cacheFile;
    public CacheKey cacheKey;

    public DataFetcherGenerator(DataRegistry registry, FetchCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        ArrayList<Request2> requestKeys = registry.getCacheKeys();

        // With no source keys the method returns false before touching any position state.
        if (requestKeys.isEmpty()) return false;

        DataRegistry reg = registry;

        RegistryHolder registryHolder = reg.context.getRegistry();

        Class<?> model = reg.model.getClass();

        Class<?> dataClass = reg.resourceClass;
        Class<?> transcodeClass = reg.transcodeClass;

        // A single KeyHolder is pooled in helper.primary: getAndSet(null) takes it, a new one is
        // built if another caller holds it, and it is put back after the lookup.
        CallbackState helper = registryHolder.resourceClassCache;

        // ============================================================
        // 获取缓存 Key（复用 KeyHolder）
        // ============================================================
        KeyHolder key =
                (KeyHolder) ((AtomicReference<?>) helper.primary).getAndSet(null);

        if (key == null) {
            key = new KeyHolder(model, dataClass, transcodeClass);
        } else {
            key.modelClass = model;
            key.resourceClass = dataClass;
            key.transcodeClass = transcodeClass;
        }

        List<?> registeredResourceClasses;

        // The shared map is read while holding its own monitor; the store below uses the same
        // monitor.
        synchronized ((ArrayMap<?, ?>) helper.secondary) {
            registeredResourceClasses =
                    (List<?>) ((ArrayMap<?, ?>) helper.secondary).getOrDefault(key, null);
        }

        ((AtomicReference<KeyHolder>) helper.primary).set(key);

        // ============================================================
        // 缺失缓存构建逻辑（核心复杂点）
        // ============================================================
        if (registeredResourceClasses == null) {

            // On a miss, collect each resource class that the decoder registry reports for any
            // model class registered for this model and that has at least one transcoder to
            // transcodeClass. Example: with model classes A and B both reporting resource class R,
            // and R having a transcoder, R is added once.
            ArrayList<Class<?>> classes = new ArrayList<>();

            LoaderRegistry modelRegistry = registryHolder.modelLoaderRegistry;

            List<Class<?>> modelClasses;

            synchronized (modelRegistry) {
                modelClasses = modelRegistry.loaderFactory.getModelClasses(model);
            }

            int i = 0;
            int size = modelClasses.size();

            while (i < size) {
                Class<?> modelClass = modelClasses.get(i++);

                ArrayList<Class<?>> dataClasses =
                        registryHolder.decoderRegistry.getResourceClasses(modelClass, dataClass);

                int j = 0;
                int dsize = dataClasses.size();

                while (j < dsize) {
                    Class<?> dClass = dataClasses.get(j++);

                    List<?> transcoders =
                            registryHolder.transcoderRegistry.getTranscoders(dClass, transcodeClass);

                    // Resource classes with no transcoder to the target type are dropped here.
                    if (transcoders.isEmpty()) continue;

                    if (!classes.contains(dClass)) {
                        classes.add(dClass);
                    }
                }
            }

            registeredResourceClasses = classes;

            CallbackState store = registryHolder.resourceClassCache;

            // The map gets a read-only view, while this call goes on using the mutable list it
            // just built.
            List<?> unmodifiable =
                    Collections.unmodifiableList(classes);

            // A fresh KeyHolder is stored because the pooled one was returned to helper.primary
            // and is overwritten on later calls, which would change a key already in the map.
            synchronized ((ArrayMap<?, ?>) store.secondary) {
                ((ArrayMap) store.secondary).put(
                        new KeyHolder(model, dataClass, transcodeClass),
                        unmodifiable
                );
            }
        }

        // With no load path this method always returns false, and it logs the failure unless the
        // requested type is File.
        if (registeredResourceClasses.isEmpty()) {

            if (!File.class.equals(registry.transcodeClass)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to find any load path from ");
                sb.append(registry.model.getClass());
                LogUtil.reportFailure(sb, " to ", registry.transcodeClass);
            }

            return false;
        }

        // ============================================================
        // 主循环（核心执行流程）
        // ============================================================
        while (true) {

            boolean started = false;

            // If a loader list for the current cached file still has loaders left, it is drained
            // here instead of moving to the next candidate.
            if (loaders != null && loaderIndex < loaders.size()) {

                // Cleared first; after the loop it holds the last load data built, which may be
                // null.
                currentLoadData = null;

                while (!started &&
                        loaderIndex < loaders.size()) {

                    ModelLoader loader =
                            (ModelLoader) loaders.get(loaderIndex++);

                    currentLoadData = loader.buildLoadData(
                            cacheFile,
                            registry.width,
                            registry.height,
                            registry.options
                    );

                    // A loader counts only if it built load data and the registry has a load path
                    // for its fetcher's data class; otherwise the next loader is tried.
                    if (currentLoadData != null &&
                            registry.getLoadPath(currentLoadData.fetcher.getDataClass()) != null) {

                        // This object is passed as the callback, so onDataReady or onLoadFailed
                        // reports the result.
                        currentLoadData.fetcher.loadData(registry.priority, this);
                        started = true;
                    }
                }

                // Returns false if no loader started; the next call then finds loaderIndex at the
                // end and moves on to the next candidate.
                return started;
            }

            // 获取下一个 resultIndex
            if (++resultIndex >= registeredResourceClasses.size()) {

                // After the last resource class, the next source key starts again at class 0.
                // Example: with 2 sources and 3 classes, the order is (0,0), (0,1), (0,2), (1,0),
                // (1,1), (1,2); after that sourceIndex reaches 2 and the method returns false.
                if (++sourceIndex >= requestKeys.size()) {
                    return false;
                }

                resultIndex = 0;
            }

            Request2 sourceKey =
                    (Request2) requestKeys.get(sourceIndex);

            Class<?> resourceClass =
                    (Class<?>) registeredResourceClasses.get(resultIndex);

            // The transformation for this resource class becomes part of the cache key.
            ResourceHolder resourceHolder =
                    registry.getTransformation(resourceClass);

            // The key combines the source key, signature, target size, transformation, resource
            // class and options, so any change in these looks up a different cache entry.
            cacheKey = new CacheKey(
                    registry.context.keyPool,
                    sourceKey,
                    registry.signature,
                    registry.width,
                    registry.height,
                    resourceHolder,
                    resourceClass,
                    registry.options
            );

            cacheFile =
                    registry.diskCacheProvider.getDiskCache().get(cacheKey);

            File file = cacheFile;

            // On a miss, loaders are left unchanged and the loop goes on to the next candidate.
            // The check at the top still sees the old list as used up.
            if (file != null) {

                // Remembered so that onDataReady reports the source key that produced this cached
                // file.
                currentKey = sourceKey;

                loaders =
                        registry.context.getRegistry().getModelLoaders(file);

                // Reset so that the new list is tried from its first loader.
                loaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // The volatile field is read once so that the null check and the cancel call use the same
        // runner.
        ModelLoaderRunner runner = currentLoadData;
        if (runner != null) {
            runner.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Reports the source key of the hit, the data, the active fetcher and the disk cache key;
        // it relies on currentLoadData being set by the startNext call that started this fetch.
        callback.onDataFetched(
                currentKey,
                data,
                currentLoadData.fetcher,
                4,
                cacheKey
        );
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Failures are reported with the disk cache key, not the source key.
        callback.onFetchFailed(
                cacheKey,
                e,
                currentLoadData.fetcher,
                4
        );
    }
}
