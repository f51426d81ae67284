/*
 * Builds BackendCheckTrxUseCase for Dagger from two providers, coroutine dispatchers and YPayApi.
 * get() resolves both and passes them to newInstance, while create() only stores the providers.
 */
package com.yandex.pay.base.network.usecases.transaction;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendCheckTrxUseCase_Factory implements Factory<BackendCheckTrxUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  public BackendCheckTrxUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<YPayApi> apiProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BackendCheckTrxUseCase get() {
    // Both providers are read on each call, so every call constructs a new use case.
    return newInstance(coroutineDispatchersProvider.get(), apiProvider.get());
  }

  public static BackendCheckTrxUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<YPayApi> apiProvider) {
    return new BackendCheckTrxUseCase_Factory(coroutineDispatchersProvider, apiProvider);
  }

  public static BackendCheckTrxUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      YPayApi api) {
    // The constructor takes the dispatchers first, then the API.
    return new BackendCheckTrxUseCase(coroutineDispatchers, api);
  }
}
