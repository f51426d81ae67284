/*
 * Supplies a GetUserCardsUseCase to Dagger by calling NetworkMediationModule.Companion's provider
 * method with a BackendGetUserCardsUseCase taken from the injected provider. Each get() fetches a
 * backend instance and passes it through the static method, which rejects a null result.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory implements Factory<GetUserCardsUseCase> {
  private final Provider<BackendGetUserCardsUseCase> backendUseCaseProvider;

  public NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(
      Provider<BackendGetUserCardsUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  @Override
  public GetUserCardsUseCase get() {
    // The backend provider is queried on every call, so whether the same object comes back is
    // decided by that provider and the module method.
    return providesGetUserCardsUseCase$base_release(backendUseCaseProvider.get());
  }

  public static NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory create(
      Provider<BackendGetUserCardsUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  public static GetUserCardsUseCase providesGetUserCardsUseCase$base_release(
      BackendGetUserCardsUseCase backendUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesGetUserCardsUseCase$base_release(backendUseCase));
  }
}
