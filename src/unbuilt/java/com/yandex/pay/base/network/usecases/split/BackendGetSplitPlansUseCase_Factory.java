/*
 * Creates BackendGetSplitPlansUseCase for Dagger from providers of dispatchers, YPayApi,
 * CurrencyCodeConverter and SplitPlanConverter. create() wraps the providers in a factory. get()
 * resolves all four and passes them to newInstance, which can also be called directly when the
 * values are already at hand.
 */
package com.yandex.pay.base.network.usecases.split;

import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.SplitPlanConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendGetSplitPlansUseCase_Factory implements Factory<BackendGetSplitPlansUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  /**
   * The two converters arrive through their own providers, so their instances are resolved
   * independently of the API and the dispatchers.
   */
  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  private final Provider<SplitPlanConverter> splitPlanConverterProvider;

  public BackendGetSplitPlansUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider,
      Provider<SplitPlanConverter> splitPlanConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
    this.splitPlanConverterProvider = splitPlanConverterProvider;
  }

  @Override
  public BackendGetSplitPlansUseCase get() {
    // Resolution happens per call: two calls build two use case objects, each with whatever the
    // providers return at that moment.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), currencyCodeConverterProvider.get(), splitPlanConverterProvider.get());
  }

  public static BackendGetSplitPlansUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider,
      Provider<SplitPlanConverter> splitPlanConverterProvider) {
    return new BackendGetSplitPlansUseCase_Factory(dispatchersProvider, apiProvider, currencyCodeConverterProvider, splitPlanConverterProvider);
  }

  public static BackendGetSplitPlansUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, CurrencyCodeConverter currencyCodeConverter,
      SplitPlanConverter splitPlanConverter) {
    // Arguments keep constructor order: dispatchers, API, then the currency and split plan
    // converters.
    return new BackendGetSplitPlansUseCase(dispatchers, api, currencyCodeConverter, splitPlanConverter);
  }
}
