/*
 * Creates CardBindingInteractor objects for Dagger from seven providers: coroutine dispatchers
 * plus six card use cases for encrypting card data, starting, verifying and checking a binding,
 * syncing and adding a card. The providers are captured when the factory is built and read only
 * inside get(). get() resolves all seven and passes them through newInstance to the interactor's
 * constructor. Each get() call constructs a new interactor, since the factory holds no instance
 * itself.
 */
package com.yandex.pay.base.core.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardBindingInteractor_Factory implements Factory<CardBindingInteractor> {
  /**
   * Dispatchers come first in the constructor, in create and in newInstance, which matches the
   * interactor's own parameter order.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider;

  private final Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider;

  private final Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider;

  private final Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider;

  private final Provider<SyncCardUseCase> syncCardUseCaseProvider;

  /**
   * Provider of the AddCardUseCase, which is the last dependency in every parameter list of this
   * class.
   */
  private final Provider<AddCardUseCase> addCardUserCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers construction
   * of any use case or dispatcher.
   */
  public CardBindingInteractor_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider,
      Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider,
      Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider,
      Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUserCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.encryptCardDataUseCaseProvider = encryptCardDataUseCaseProvider;
    this.newCardBindingUseCaseProvider = newCardBindingUseCaseProvider;
    this.verifyCardBindingUseCaseProvider = verifyCardBindingUseCaseProvider;
    this.checkCardBindingUseCaseProvider = checkCardBindingUseCaseProvider;
    this.syncCardUseCaseProvider = syncCardUseCaseProvider;
    this.addCardUserCaseProvider = addCardUserCaseProvider;
  }

  @Override
  public CardBindingInteractor get() {
    // Arguments resolve left to right, with the dispatchers first and the add-card use case last;
    // if one provider throws, the remaining ones are never queried and no interactor is returned.
    return newInstance(coroutineDispatchersProvider.get(), encryptCardDataUseCaseProvider.get(), newCardBindingUseCaseProvider.get(), verifyCardBindingUseCaseProvider.get(), checkCardBindingUseCaseProvider.get(), syncCardUseCaseProvider.get(), addCardUserCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static CardBindingInteractor_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EncryptCardDataUseCase> encryptCardDataUseCaseProvider,
      Provider<NewCardBindingUseCase> newCardBindingUseCaseProvider,
      Provider<VerifyCardBindingUseCase> verifyCardBindingUseCaseProvider,
      Provider<CheckCardBindingUseCase> checkCardBindingUseCaseProvider,
      Provider<SyncCardUseCase> syncCardUseCaseProvider,
      Provider<AddCardUseCase> addCardUserCaseProvider) {
    return new CardBindingInteractor_Factory(coroutineDispatchersProvider, encryptCardDataUseCaseProvider, newCardBindingUseCaseProvider, verifyCardBindingUseCaseProvider, checkCardBindingUseCaseProvider, syncCardUseCaseProvider, addCardUserCaseProvider);
  }

  /**
   * Constructs the interactor straight from resolved dependencies, with no provider lookup; get()
   * delegates here, so a change to the interactor's constructor must be matched here and in get().
   */
  public static CardBindingInteractor newInstance(
      CoroutineDispatchers coroutineDispatchers,
      EncryptCardDataUseCase encryptCardDataUseCase,
      NewCardBindingUseCase newCardBindingUseCase,
      VerifyCardBindingUseCase verifyCardBindingUseCase,
      CheckCardBindingUseCase checkCardBindingUseCase,
      SyncCardUseCase syncCardUseCase, AddCardUseCase addCardUserCase) {
    return new CardBindingInteractor(coroutineDispatchers, encryptCardDataUseCase, newCardBindingUseCase, verifyCardBindingUseCase, checkCardBindingUseCase, syncCardUseCase, addCardUserCase);
  }
}
