/*
 * Supplies OrderByUrlDetailsRepository instances through Dagger's Factory interface. The
 * constructor and the static create method only store three providers. get() resolves the cache
 * and the use case at once, wraps the payment-URL flow data provider in a Lazy, and hands all
 * three to newInstance, which calls the repository constructor.
 */
package com.yandex.pay.domain.repositories.order.url;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderByUrlDetailsRepository_Factory implements Factory<OrderByUrlDetailsRepository> {
  private final Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

  private final Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider;

  private final Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider;

  public OrderByUrlDetailsRepository_Factory(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    this.orderByUrlDetailsCacheProvider = orderByUrlDetailsCacheProvider;
    this.getOrderByUrlUseCaseProvider = getOrderByUrlUseCaseProvider;
    this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
  }

  @Override
  public OrderByUrlDetailsRepository get() {
    // The flow data goes through DoubleCheck.lazy, so its provider is queried only when the
    // repository first calls Lazy.get(), and that value is then cached for this repository. Each
    // get() call builds a new Lazy, so two repositories never share one.
    return newInstance(orderByUrlDetailsCacheProvider.get(), getOrderByUrlUseCaseProvider.get(), DoubleCheck.lazy(paymentUrlFlowDataProvider));
  }

  public static OrderByUrlDetailsRepository_Factory create(
      Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider,
      Provider<GetOrderByUrlUseCase> getOrderByUrlUseCaseProvider,
      Provider<PaymentData.PaymentUrlFlowData> paymentUrlFlowDataProvider) {
    return new OrderByUrlDetailsRepository_Factory(orderByUrlDetailsCacheProvider, getOrderByUrlUseCaseProvider, paymentUrlFlowDataProvider);
  }

  /**
   * Lets a caller that already holds a cache, a use case and a Lazy build the repository without
   * any providers.
   */
  public static OrderByUrlDetailsRepository newInstance(OrderByUrlDetailsCache orderByUrlDetailsCache,
      GetOrderByUrlUseCase getOrderByUrlUseCase, Lazy<PaymentData.PaymentUrlFlowData> paymentUrlFlowData) {
    return new OrderByUrlDetailsRepository(orderByUrlDetailsCache, getOrderByUrlUseCase, paymentUrlFlowData);
  }
}
