/*
 * Supplies GetPaymentDetailsCartFlowUseCase instances through Dagger's Factory interface, from
 * nine dependencies. These are coroutine dispatchers, the payment-sheet, required-fields,
 * cashback, render-details and cart-info repositories, a RequestBoltCashbackUseCase, MerchantData
 * and Metrica. Each dependency is held as a provider in a final field set once by the constructor.
 * Each get() queries all nine providers in field order and passes the values by position to
 * newInstance, which calls the use case's constructor. Every get() produces a new use case.
 * Whether repositories or MerchantData are shared across instances depends only on how the
 * supplied providers behave.
 */
package com.yandex.pay.base.core.usecases.paymentdetails;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentDetailsCartFlowUseCase_Factory implements Factory<GetPaymentDetailsCartFlowUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider;

  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  private final Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider;

  /**
   * Holds a provider for RequestBoltCashbackUseCase. Its value is passed sixth, after the
   * render-details repository and before MerchantData.
   */
  private final Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider;

  /**
   * MerchantData is requested through a provider like every other dependency. A provider that
   * returns a new object per call therefore gives each use case its own value.
   */
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Stores the nine providers without null checks. A missing provider shows up only as a
   * NullPointerException inside get().
   */
  public GetPaymentDetailsCartFlowUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.paymentSheetRepositoryProvider = paymentSheetRepositoryProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.renderDetailsRepositoryProvider = renderDetailsRepositoryProvider;
    this.requestBoltCashbackUseCaseProvider = requestBoltCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public GetPaymentDetailsCartFlowUseCase get() {
    // All nine provider calls are evaluated left to right before the use case is constructed. If
    // one throws, the later providers are skipped and get() propagates the exception without
    // building anything.
    return newInstance(coroutineDispatchersProvider.get(), paymentSheetRepositoryProvider.get(), requiredFieldsRepositoryProvider.get(), cashbackRepositoryProvider.get(), renderDetailsRepositoryProvider.get(), requestBoltCashbackUseCaseProvider.get(), merchantDataProvider.get(), cartInfoRepositoryProvider.get(), metricaProvider.get());
  }

  public static GetPaymentDetailsCartFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<IPaymentSheetRepository> paymentSheetRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IRenderDetailsRepository> renderDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider,
      Provider<Metrica> metricaProvider) {
    // The static equivalent of the constructor, with the same parameter order. No provider is
    // called here.
    return new GetPaymentDetailsCartFlowUseCase_Factory(coroutineDispatchersProvider, paymentSheetRepositoryProvider, requiredFieldsRepositoryProvider, cashbackRepositoryProvider, renderDetailsRepositoryProvider, requestBoltCashbackUseCaseProvider, merchantDataProvider, cartInfoRepositoryProvider, metricaProvider);
  }

  /**
   * Callers that already hold the nine dependencies can build the use case here without any
   * providers.
   */
  public static GetPaymentDetailsCartFlowUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers, IPaymentSheetRepository paymentSheetRepository,
      RequiredFieldsRepository requiredFieldsRepository, CashbackRepository cashbackRepository,
      IRenderDetailsRepository renderDetailsRepository,
      RequestBoltCashbackUseCase requestBoltCashbackUseCase, MerchantData merchantData,
      CartInfoRepository cartInfoRepository, Metrica metrica) {
    // Arguments map to the constructor by position. Because several are repository interfaces of
    // distinct types, a mismatch in order fails compilation rather than silently swapping values.
    return new GetPaymentDetailsCartFlowUseCase(coroutineDispatchers, paymentSheetRepository, requiredFieldsRepository, cashbackRepository, renderDetailsRepository, requestBoltCashbackUseCase, merchantData, cartInfoRepository, metrica);
  }
}
