/*
 * Builds BackendGetUserDetailsUseCase objects for Dagger. The static create method wraps three
 * dependency providers into a factory. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the constructor.
 */
package com.yandex.pay.base.network.usecases.user;

import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendGetUserDetailsUseCase_Factory implements Factory<BackendGetUserDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

  public BackendGetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<YPayApi> apiProvider,
      Provider<NetworkDrawableLoader> networkDrawableLoaderProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.networkDrawableLoaderProvider = networkDrawableLoaderProvider;
  }

  @Override
  public BackendGetUserDetailsUseCase get() {
    // Providers are read on every call, in constructor order: dispatchers, api, then drawable
    // loader. Whether two use cases share a dependency therefore depends on how each provider is
    // bound, not on this factory.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), networkDrawableLoaderProvider.get());
  }

  public static BackendGetUserDetailsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<NetworkDrawableLoader> networkDrawableLoaderProvider) {
    return new BackendGetUserDetailsUseCase_Factory(dispatchersProvider, apiProvider, networkDrawableLoaderProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without any
   * providers.
   */
  public static BackendGetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, NetworkDrawableLoader networkDrawableLoader) {
    return new BackendGetUserDetailsUseCase(dispatchers, api, networkDrawableLoader);
  }
}
