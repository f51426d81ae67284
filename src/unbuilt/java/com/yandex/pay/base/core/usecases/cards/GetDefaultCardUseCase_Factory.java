/*
 * Produces GetDefaultCardUseCase instances from a dispatchers provider and a DefaultCardRepository
 * provider. get() resolves both, dispatchers first, and passes them to newInstance, which calls
 * the constructor. The factory keeps no built object, so repeated get() calls yield distinct use
 * case instances.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDefaultCardUseCase_Factory implements Factory<GetDefaultCardUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  /**
   * Only stores the providers; the repository is looked up again on every get() call, not once
   * here.
   */
  public GetDefaultCardUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
  }

  @Override
  public GetDefaultCardUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), defaultCardRepositoryProvider.get());
  }

  public static GetDefaultCardUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    return new GetDefaultCardUseCase_Factory(coroutineDispatchersProvider, defaultCardRepositoryProvider);
  }

  /**
   * Builds the use case from values already in hand, with no provider involved, which is the path
   * get() itself uses.
   */
  public static GetDefaultCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultCardRepository defaultCardRepository) {
    return new GetDefaultCardUseCase(coroutineDispatchers, defaultCardRepository);
  }
}
