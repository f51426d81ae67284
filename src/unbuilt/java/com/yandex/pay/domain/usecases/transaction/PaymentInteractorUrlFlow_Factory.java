/*
 * Supplies PaymentInteractorUrlFlow instances through Dagger's Factory interface, following the
 * same pattern as the cart-flow factory but with eleven dependencies. Compared with the cart flow,
 * it takes a BaseConfig, an IOrderByUrlDetailsRepository, a SessionBindingUseCase and a
 * Serializer. It drops the payment-sheet, render-details, create-order and billing-contact
 * dependencies. The constructor and the static create method store the providers. get() queries
 * each one once, in field order, and passes the results to newInstance. The fields, the
 * constructor, create, newInstance and get() must keep one parameter order, or dependencies reach
 * the wrong constructor slot or the code fails to compile.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorUrlFlow_Factory implements Factory<PaymentInteractorUrlFlow> {
  /**
   * This is the first of eleven provider fields. They are read only inside get(), never at
   * construction.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider;

  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<SessionBindingUseCase> sessionBindingUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  /**
   * Stores the providers without calling them, so creating the factory resolves none of the
   * URL-flow dependencies.
   */
  public PaymentInteractorUrlFlow_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BaseConfig> configProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<Serializer> serializerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.configProvider = configProvider;
    this.currentDefaultCardUseCaseProvider = currentDefaultCardUseCaseProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.sessionBindingUseCaseProvider = sessionBindingUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.serializerProvider = serializerProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
  }

  /**
   * Returns a new factory over the given providers. It behaves exactly like the public constructor
   * and uses the same argument order.
   */
  public static PaymentInteractorUrlFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BaseConfig> configProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<SessionBindingUseCase> sessionBindingUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<Serializer> serializerProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider) {
    return new PaymentInteractorUrlFlow_Factory(coroutineDispatchersProvider, configProvider, currentDefaultCardUseCaseProvider, orderByUrlDetailsRepositoryProvider, sessionBindingUseCaseProvider, getCashbackUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, authFacadeProvider, serializerProvider, paymentResultRepositoryProvider);
  }

  /**
   * Calls the PaymentInteractorUrlFlow constructor with the arguments in the order received. The
   * order-details repository arrives here already resolved, because get() does not wrap it in a
   * Lazy.
   */
  public static PaymentInteractorUrlFlow newInstance(CoroutineDispatchers coroutineDispatchers,
      BaseConfig config, GetCurrentDefaultCardUseCase currentDefaultCardUseCase,
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository,
      SessionBindingUseCase sessionBindingUseCase, GetCashbackUseCase getCashbackUseCase,
      StartTrxUseCase startTrxUseCase, CheckTrxUseCase checkTrxUseCase, IAuthFacade authFacade,
      Serializer serializer, IPaymentResultRepository paymentResultRepository) {
    return new PaymentInteractorUrlFlow(coroutineDispatchers, config, currentDefaultCardUseCase, orderByUrlDetailsRepository, sessionBindingUseCase, getCashbackUseCase, startTrxUseCase, checkTrxUseCase, authFacade, serializer, paymentResultRepository);
  }

  @Override
  public PaymentInteractorUrlFlow get() {
    // Each call queries all eleven providers in field order and builds a new interactor. Reuse
    // across calls happens only if a provider itself returns a shared instance. If any provider
    // throws, no interactor is built and the exception propagates.
    return newInstance(coroutineDispatchersProvider.get(), configProvider.get(), currentDefaultCardUseCaseProvider.get(), orderByUrlDetailsRepositoryProvider.get(), sessionBindingUseCaseProvider.get(), getCashbackUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), authFacadeProvider.get(), serializerProvider.get(), paymentResultRepositoryProvider.get());
  }
}
