/*
 * Builds MobilePaymentNetwork objects for Dagger from three providers: the mobile payment API base
 * URL, an OkHttpClient and a Serializer. create wraps the providers in a factory. get pulls one
 * value from each provider and hands them to newInstance. newInstance calls the
 * MobilePaymentNetwork constructor directly, so code that already holds the three values can skip
 * the providers.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The factory keeps only providers and never the built object, so each get call constructs a new
 * MobilePaymentNetwork.
 */
public final class MobilePaymentNetwork_Factory implements Factory<MobilePaymentNetwork> {
  private final Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentNetwork_Factory(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.mobilePaymentApiBaseUrlProvider = mobilePaymentApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentNetwork get() {
    // Providers are queried in argument order (base URL, client, then serializer); an exception
    // from any of them propagates and no network is built.
    return newInstance(mobilePaymentApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static MobilePaymentNetwork_Factory create(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new MobilePaymentNetwork_Factory(mobilePaymentApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  public static MobilePaymentNetwork newInstance(MobilePaymentApiBaseUrl mobilePaymentApiBaseUrl,
      OkHttpClient okHttpClient, Serializer serializer) {
    return new MobilePaymentNetwork(mobilePaymentApiBaseUrl, okHttpClient, serializer);
  }
}
