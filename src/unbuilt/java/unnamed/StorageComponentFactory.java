/*
 * Factory that assembles a StorageComponent from seven providers. Each get call asks every
 * provider for an instance, casts it to the type the StorageComponent constructor expects, and
 * passes them in constructor order. Whether instances are shared or fresh depends on the
 * providers.
 */
package unnamed;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.CoroutineContext;

public final class StorageComponentFactory implements InstanceFactory {
   /**
    * The field names don't match the types cast in get: settingsProvider must supply a
    * FallbackProgressSource and storeProvider a ProcessMetadata.
    */
   public final InstanceProvider settingsProvider;
   public final InstanceProvider cacheProvider;
   public final InstanceProvider configProvider;
   public final InstanceProvider environmentProvider;
   public final InstanceProvider dataStoreProvider;
   public final InstanceProvider storeProvider;
   public final InstanceProvider dispatcherProvider;

   public StorageComponentFactory(InstanceProvider settingsProvider, InstanceProvider cacheProvider, InstanceProvider configProvider, InstanceProvider environmentProvider, InstanceProvider dataStoreProvider, InstanceProvider storeProvider, InstanceProvider dispatcherProvider) {
      this.settingsProvider = settingsProvider;
      this.cacheProvider = cacheProvider;
      this.configProvider = configProvider;
      this.environmentProvider = environmentProvider;
      this.dataStoreProvider = dataStoreProvider;
      this.storeProvider = storeProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public final Object get() {
      // If a provider returns the wrong type, it fails here with ClassCastException before the
      // component is built.
      FallbackProgressSource settings = (FallbackProgressSource)this.settingsProvider.get();
      SettingsCache cache = (SettingsCache)this.cacheProvider.get();
      SettingsConfig config = (SettingsConfig)this.configProvider.get();
      EnvironmentInfo environment = (EnvironmentInfo)this.environmentProvider.get();
      DataStore dataStore = (DataStore)this.dataStoreProvider.get();
      ProcessMetadata store = (ProcessMetadata)this.storeProvider.get();
      CoroutineContext dispatcher = (CoroutineContext)this.dispatcherProvider.get();
      // Argument order must match the StorageComponent constructor exactly, because the raw
      // providers give no compile-time type checking.
      return new StorageComponent(settings, cache, config, environment, dataStore, store, dispatcher);
   }
}
