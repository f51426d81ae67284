/*
 * Supplies GetPaymentDetailsUrlFlowUseCase instances through Dagger's Factory interface, from ten
 * dependencies. The order-by-URL details repository takes the place of the payment-sheet and
 * render-details repositories used in the cart-flow factory. This factory also adds a
 * GetSplitPlansUseCase and a GetUserDetailsUseCase. The constructor keeps one provider per
 * dependency in final fields. Each get() asks all ten providers for values in field order and
 * forwards them by position to newInstance, which constructs the use case. Every get() yields a
 * new instance.
 */
package com.yandex.pay.base.core.usecases.paymentdetails;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentDetailsUrlFlowUseCase_Factory implements Factory<GetPaymentDetailsUrlFlowUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  /**
   * Holds a provider for IOrderByUrlDetailsRepository. It is the fourth argument, after the
   * cashback repository.
   */
  private final Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

  private final Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * The split-plans use case is passed ninth, just before the last dependency.
   */
  private final Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider;

  /**
   * Despite the field's name, the provider's type is GetUserDetailsUseCase. Its value is passed
   * last, into the constructor parameter of the same name.
   */
  private final Provider<GetUserDetailsUseCase> isUserPhoneAvailableUseCaseProvider;

  /**
   * Assigns the ten providers as given, with no validation. A null provider fails only when get()
   * calls it.
   */
  public GetPaymentDetailsUrlFlowUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider,
      Provider<GetUserDetailsUseCase> isUserPhoneAvailableUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.orderByUrlDetailsRepositoryProvider = orderByUrlDetailsRepositoryProvider;
    this.requestBoltCashbackUseCaseProvider = requestBoltCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.getSplitPlansUseCaseProvider = getSplitPlansUseCaseProvider;
    this.isUserPhoneAvailableUseCaseProvider = isUserPhoneAvailableUseCaseProvider;
  }

  @Override
  public GetPaymentDetailsUrlFlowUseCase get() {
    // The ten providers are called left to right, in field order. An exception from any one stops
    // the rest and leaves no use case built.
    return newInstance(coroutineDispatchersProvider.get(), requiredFieldsRepositoryProvider.get(), cashbackRepositoryProvider.get(), orderByUrlDetailsRepositoryProvider.get(), requestBoltCashbackUseCaseProvider.get(), merchantDataProvider.get(), cartInfoRepositoryProvider.get(), metricaProvider.get(), getSplitPlansUseCaseProvider.get(), isUserPhoneAvailableUseCaseProvider.get());
  }

  public static GetPaymentDetailsUrlFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<IOrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider,
      Provider<RequestBoltCashbackUseCase> requestBoltCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<GetSplitPlansUseCase> getSplitPlansUseCaseProvider,
      Provider<GetUserDetailsUseCase> isUserPhoneAvailableUseCaseProvider) {
    // Mirrors the constructor's parameter order exactly and defers every provider call to get().
    return new GetPaymentDetailsUrlFlowUseCase_Factory(coroutineDispatchersProvider, requiredFieldsRepositoryProvider, cashbackRepositoryProvider, orderByUrlDetailsRepositoryProvider, requestBoltCashbackUseCaseProvider, merchantDataProvider, cartInfoRepositoryProvider, metricaProvider, getSplitPlansUseCaseProvider, isUserPhoneAvailableUseCaseProvider);
  }

  /**
   * Accepts already built dependencies, so the use case can be created without going through
   * providers.
   */
  public static GetPaymentDetailsUrlFlowUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers,
      RequiredFieldsRepository requiredFieldsRepository, CashbackRepository cashbackRepository,
      IOrderByUrlDetailsRepository orderByUrlDetailsRepository,
      RequestBoltCashbackUseCase requestBoltCashbackUseCase, MerchantData merchantData,
      CartInfoRepository cartInfoRepository, Metrica metrica,
      GetSplitPlansUseCase getSplitPlansUseCase, GetUserDetailsUseCase isUserPhoneAvailableUseCase) {
    // Each argument lands in the constructor parameter at the same position. Reordering the
    // constructor requires the same reordering here, in get() and in create.
    return new GetPaymentDetailsUrlFlowUseCase(coroutineDispatchers, requiredFieldsRepository, cashbackRepository, orderByUrlDetailsRepository, requestBoltCashbackUseCase, merchantData, cartInfoRepository, metrica, getSplitPlansUseCase, isUserPhoneAvailableUseCase);
  }
}
