/*
 * Builds PayButtonStoreHostImpl objects for Dagger from eight javax.inject providers, one for each
 * constructor dependency. The constructor and the static create method only store the providers,
 * and nothing is resolved until get() runs. get() pulls one value from each provider and hands
 * them to newInstance, which calls the host's constructor. The factory keeps no host of its own,
 * so every get() call yields a new host, while whether its dependencies are shared depends on the
 * providers passed in.
 */
package com.yandex.pay.base.button;

import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.PaymentDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PayButtonStoreHostImpl_Factory implements Factory<PayButtonStoreHostImpl> {
  /**
   * Supplies the coroutine scope that becomes the host's first constructor argument; it stays
   * unresolved until get(), so the scope is looked up when a host is built, not when the factory
   * is wired.
   */
  private final Provider<CoroutineScope> buttonScopeProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<PaymentDataValidator> paymentDataValidatorProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider;

  /**
   * Keeps the eight providers in parameter order; no argument is checked for null here, so a null
   * provider only fails once get() dereferences it.
   */
  public PayButtonStoreHostImpl_Factory(Provider<CoroutineScope> buttonScopeProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<Metrica> metricaProvider,
      Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<PaymentDataValidator> paymentDataValidatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider) {
    this.buttonScopeProvider = buttonScopeProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.metricaProvider = metricaProvider;
    this.buttonCashbackUseCaseProvider = buttonCashbackUseCaseProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.paymentDataValidatorProvider = paymentDataValidatorProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getUserAvatarUseCaseProvider = getUserAvatarUseCaseProvider;
  }

  @Override
  public PayButtonStoreHostImpl get() {
    // Java evaluates these arguments left to right, so the scope provider is queried first and the
    // avatar use case provider last; if any provider throws, the later ones are never queried and
    // no host is built.
    return newInstance(buttonScopeProvider.get(), storeConfigProvider.get(), metricaProvider.get(), buttonCashbackUseCaseProvider.get(), getDefaultCardUseCaseProvider.get(), paymentDataValidatorProvider.get(), authFacadeProvider.get(), getUserAvatarUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static PayButtonStoreHostImpl_Factory create(
      Provider<CoroutineScope> buttonScopeProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<Metrica> metricaProvider,
      Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<PaymentDataValidator> paymentDataValidatorProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider) {
    return new PayButtonStoreHostImpl_Factory(buttonScopeProvider, storeConfigProvider, metricaProvider, buttonCashbackUseCaseProvider, getDefaultCardUseCaseProvider, paymentDataValidatorProvider, authFacadeProvider, getUserAvatarUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies build a host with no provider lookup;
   * get() also routes through here, so the host is constructed in one place.
   */
  public static PayButtonStoreHostImpl newInstance(CoroutineScope buttonScope,
      StoreConfig storeConfig, Metrica metrica, ButtonCashbackUseCase buttonCashbackUseCase,
      GetDefaultCardUseCase getDefaultCardUseCase, PaymentDataValidator paymentDataValidator,
      IAuthFacade authFacade, GetUserAvatarUseCase getUserAvatarUseCase) {
    return new PayButtonStoreHostImpl(buttonScope, storeConfig, metrica, buttonCashbackUseCase, getDefaultCardUseCase, paymentDataValidator, authFacade, getUserAvatarUseCase);
  }
}
