/*
 * Creates ButtonCashbackRepositoryImpl from four providers: coroutine scopes, an auth facade, the
 * button cashback use case and merchant data. The providers are kept at construction and read only
 * inside get, which takes one value from each and passes them to newInstance. Because resolution
 * is deferred, a provider that fails only fails when get is called.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonCashbackRepositoryImpl_Factory implements Factory<ButtonCashbackRepositoryImpl> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider;

  private final Provider<MerchantData> merchantDataProvider;

  public ButtonCashbackRepositoryImpl_Factory(
      Provider<CoroutineScopes> coroutineScopesProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getButtonCashbackUseCaseProvider = getButtonCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  /**
   * A fresh repository is created on each call, and the providers are queried again each time, so
   * scoping of the four dependencies is decided by the providers.
   */
  @Override
  public ButtonCashbackRepositoryImpl get() {
    return newInstance(coroutineScopesProvider.get(), authFacadeProvider.get(), getButtonCashbackUseCaseProvider.get(), merchantDataProvider.get());
  }

  /**
   * Static factory matching the constructor's parameter order.
   */
  public static ButtonCashbackRepositoryImpl_Factory create(
      Provider<CoroutineScopes> coroutineScopesProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new ButtonCashbackRepositoryImpl_Factory(coroutineScopesProvider, authFacadeProvider, getButtonCashbackUseCaseProvider, merchantDataProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. It needs no
   * providers, and its argument order mirrors the repository constructor.
   */
  public static ButtonCashbackRepositoryImpl newInstance(CoroutineScopes coroutineScopes,
      IAuthFacade authFacade, GetButtonCashbackUseCase getButtonCashbackUseCase,
      MerchantData merchantData) {
    return new ButtonCashbackRepositoryImpl(coroutineScopes, authFacade, getButtonCashbackUseCase, merchantData);
  }
}
