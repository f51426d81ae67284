/*
 * Supplies PaymentInteractorCartFlow instances through Dagger's Factory interface. The
 * constructor, or the static create method, stores twelve providers, one per interactor
 * dependency. On each get() every provider is queried once, in field order, and the results go
 * positionally to newInstance, which calls the interactor constructor. The factory keeps no built
 * interactor between calls, so whether repeated get() calls share objects depends only on how each
 * provider was built. The provider fields, the constructor, create, get() and newInstance all list
 * the dependencies in the same order, and any change to the interactor's constructor has to be
 * mirrored in all five places.
 */
package com.yandex.pay.domain.usecases.transaction;

import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns the result of a fresh newInstance call rather than a cached interactor.
 */
public final class PaymentInteractorCartFlow_Factory implements Factory<PaymentInteractorCartFlow> {
  /**
   * This is the first of twelve provider fields, each matching one newInstance parameter in the
   * same position. None of them is queried until get() runs.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider;

  private final Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<StartTrxUseCase> startTrxUseCaseProvider;

  private final Provider<CheckTrxUseCase> checkTrxUseCaseProvider;

  private final Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

  private final Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

  private final Provider<IPaymentResultRepository> paymentResultRepositoryProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * Only assigns the providers. No dependency is resolved here, so building the factory does not
   * trigger creation of any use case or repository.
   */
  public PaymentInteractorCartFlow_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.currentDefaultCardUseCaseProvider = currentDefaultCardUseCaseProvider;
    this.renderDetailsRepositoryProvider = renderDetailsRepositoryProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.startTrxUseCaseProvider = startTrxUseCaseProvider;
    this.checkTrxUseCaseProvider = checkTrxUseCaseProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
    this.isBillingContactRequiredUseCaseProvider = isBillingContactRequiredUseCaseProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public PaymentInteractorCartFlow get() {
    // All twelve dependencies are resolved eagerly before the interactor exists, because none is
    // wrapped in a Lazy. A provider that throws stops construction and the exception leaves get().
    return newInstance(coroutineDispatchersProvider.get(), paymentSheetRepositoryProvider.get(), currentDefaultCardUseCaseProvider.get(), renderDetailsRepositoryProvider.get(), createOrderUseCaseProvider.get(), startTrxUseCaseProvider.get(), checkTrxUseCaseProvider.get(), getCashbackUseCaseProvider.get(), getCurrentSelectedBillingContactUseCaseProvider.get(), isBillingContactRequiredUseCaseProvider.get(), paymentResultRepositoryProvider.get(), authFacadeProvider.get());
  }

  /**
   * Static counterpart to the public constructor. It takes the same providers in the same order
   * and returns a new factory without calling any of them.
   */
  public static PaymentInteractorCartFlow_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<GetCurrentDefaultCardUseCase> currentDefaultCardUseCaseProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<StartTrxUseCase> startTrxUseCaseProvider,
      Provider<CheckTrxUseCase> checkTrxUseCaseProvider,
      Provider<GetCashbackUseCase> getCashbackUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider,
      Provider<IPaymentResultRepository> paymentResultRepositoryProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    return new PaymentInteractorCartFlow_Factory(coroutineDispatchersProvider, paymentSheetRepositoryProvider, currentDefaultCardUseCaseProvider, renderDetailsRepositoryProvider, createOrderUseCaseProvider, startTrxUseCaseProvider, checkTrxUseCaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, paymentResultRepositoryProvider, authFacadeProvider);
  }

  /**
   * Positional hand-off to the interactor constructor. It is public and static, so code that
   * already holds every dependency can build a PaymentInteractorCartFlow without providers. The
   * argument order here must match the interactor's constructor exactly.
   */
  public static PaymentInteractorCartFlow newInstance(CoroutineDispatchers coroutineDispatchers,
      IPaymentSheetRepository paymentSheetRepository,
      GetCurrentDefaultCardUseCase currentDefaultCardUseCase,
      IRenderDetailsRepository renderDetailsRepository, CreateOrderUseCase createOrderUseCase,
      StartTrxUseCase startTrxUseCase, CheckTrxUseCase checkTrxUseCase,
      GetCashbackUseCase getCashbackUseCase,
      GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase,
      IsBillingContactRequiredUseCase isBillingContactRequiredUseCase,
      IPaymentResultRepository paymentResultRepository, IAuthFacade authFacade) {
    return new PaymentInteractorCartFlow(coroutineDispatchers, paymentSheetRepository, currentDefaultCardUseCase, renderDetailsRepository, createOrderUseCase, startTrxUseCase, checkTrxUseCase, getCashbackUseCase, getCurrentSelectedBillingContactUseCase, isBillingContactRequiredUseCase, paymentResultRepository, authFacade);
  }
}
