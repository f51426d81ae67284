/*
 * Produces GetCurrentDefaultCardUseCase instances from a dispatchers provider and a provider of
 * GetDefaultCardUseCase, so this use case is built on top of another use case rather than on a
 * repository. Each get() resolves both providers and constructs a new object through newInstance.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentDefaultCardUseCase_Factory implements Factory<GetCurrentDefaultCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider;

  public GetCurrentDefaultCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.defaultCardUseCaseProvider = defaultCardUseCaseProvider;
  }

  @Override
  public GetCurrentDefaultCardUseCase get() {
    // Dispatchers are resolved before the default card use case; if either provider throws, no
    // instance is built.
    return newInstance(dispatchersProvider.get(), defaultCardUseCaseProvider.get());
  }

  public static GetCurrentDefaultCardUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider) {
    return new GetCurrentDefaultCardUseCase_Factory(dispatchersProvider, defaultCardUseCaseProvider);
  }

  public static GetCurrentDefaultCardUseCase newInstance(CoroutineDispatchers dispatchers,
      GetDefaultCardUseCase defaultCardUseCase) {
    return new GetCurrentDefaultCardUseCase(dispatchers, defaultCardUseCase);
  }
}
